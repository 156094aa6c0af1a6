/*
 * Groups the core view helpers in an object for callers that pass the view or fragment as an
 * argument. A top-level showMessage is also provided so it can be imported by name.
 */
package app.core.utils

import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.gone
import app.view.utils.showErrorMessage
import app.view.utils.showSuccessMessage
import app.view.utils.visible

/** The core view helpers (app.view.utils) under the names some profile and web view screens use. */
object ViewUtils {
    fun show(view: View) = view.visible()

    /**
     * hide and gone make the same call, so either removes the view through gone.
     */
    fun hide(view: View) = view.gone()

    fun gone(view: View) = view.gone()

    /**
     * showError and showMessage both use the error style; showSuccess is the only confirmation.
     */
    fun showError(fragment: Fragment, message: String) = fragment.showErrorMessage(message)

    fun showSuccess(fragment: Fragment, message: String) = fragment.showSuccessMessage(message)

    /** A message that something could not be done. */
    fun showMessage(fragment: Fragment, message: String) = fragment.showErrorMessage(message)
}

/** ViewUtils.showMessage as the downloads tab's retry state imports it (app.core.utils.showMessage). */
fun showMessage(fragment: Fragment, message: String) = ViewUtils.showMessage(fragment, message)
