/*
 * The core gone and visible are imported under aliases, so the calls inside these same-named
 * extensions reach the core helpers.
 */
package app.utils

import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.showErrorMessage
import app.view.utils.gone as goneView
import app.view.utils.visible as visibleView

// The download list's names of the core view helpers (app.view.utils).
fun View.gone() = goneView()

fun View.visible() = visibleView()

/** An error message, as the download list tells of a quality already on the device. */
fun Fragment.showMessage(message: String) = showErrorMessage(message)
