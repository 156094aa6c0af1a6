/*
 * Object form of the core hide and error-message helpers; hide takes the view as an argument
 * instead of a receiver.
 */
package app.utils

import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.gone
import app.view.utils.showErrorMessage

/** The set-password screen's names of the core view helpers (app.view.utils). */
object ViewUtils {
    fun hide(view: View) = view.gone()

    /** An error message: the screen shows the failed input checks with it. */
    fun showMessage(fragment: Fragment, message: String) = fragment.showErrorMessage(message)
}
