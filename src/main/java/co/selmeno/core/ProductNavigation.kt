package co.selmeno.core

import android.os.Bundle
import androidx.fragment.app.Fragment

// The core navigate helper (app.core.coroutines) under the name the product screen imports.
fun Fragment.navigate(from: Int, to: Int, bundle: Bundle?) = app.core.coroutines.navigate(this, from, to, bundle)
