package app.common.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.coroutines.navigate

/** The download screen's form of the core navigate: from the fragment's destination id to toDestination. */
fun Fragment.navigate(id: Int, toDestination: Int, navigationModel: Bundle?) = navigate(from = id, to = toDestination, bundle = navigationModel)
