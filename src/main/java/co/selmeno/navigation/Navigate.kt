package co.selmeno.navigation

import android.os.Bundle
import androidx.fragment.app.Fragment

/** The core navigate (app.core.coroutines) under the package some profile screens import it from. */
fun Fragment.navigate(from: Int, to: Int, bundle: Bundle?) = app.core.coroutines.navigate(this, from, to, bundle)
