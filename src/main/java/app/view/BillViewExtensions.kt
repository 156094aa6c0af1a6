/*
 * The core helpers are imported under aliases, so the extensions named visible and invisible here
 * call them rather than themselves.
 */
package app.view

import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.invisible as hidden
import app.view.utils.showErrorMessage
import app.view.utils.visible as shown

// The core view helpers (app.view.utils) under the names the bill screen's renderer imports.

fun View.visible() = shown()

fun View.invisible() = hidden()

/** A message that the purchase could not be recorded. */
fun Fragment.showMessage(message: String) = showErrorMessage(message)
