/*
 * Forwards the category tab's show, hide and showMessage to the core view helpers. showMessage
 * uses the error style, so every message shown through it appears as an error.
 */
package app.modules.utils

import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.gone
import app.view.utils.showErrorMessage
import app.view.utils.visible

// The older names of the core view helpers (app.view.utils) the category tab calls.
fun View.show() = visible()

fun View.hide() = gone()

fun Fragment.showMessage(message: String) = showErrorMessage(message)
