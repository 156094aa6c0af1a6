/*
 * Gives the web view's handlers show and hide on views, plus error and confirmation messages on
 * fragments. Each one passes straight to the core view helpers and adds nothing.
 */
package app.base.utils

import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.gone
import app.view.utils.showErrorMessage
import app.view.utils.showSuccessMessage
import app.view.utils.visible

// The core view helpers (app.view.utils) under the names the web view's handlers use.

fun View.show() = visible()

fun View.hide() = gone()

/** A message that the payment did not go through. */
fun showToast(fragment: Fragment, message: String) = fragment.showErrorMessage(message)

/** A confirmation. */
fun showSnackbar(fragment: Fragment, message: String) = fragment.showSuccessMessage(message)
