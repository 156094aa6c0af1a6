/*
 * Gives the sign-in screens' names to the app.view.utils helpers, as members of a ViewUtils object
 * and as two top-level functions. Each one only forwards its arguments.
 */
package co.selmeno.utils

import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.hideKeyboard
import app.view.utils.requestFocusAndShowKeyboard
import app.view.utils.showErrorMessage
import app.view.utils.visible

/** The sign-in screens' names of the core view helpers (app.view.utils). */
object ViewUtils {
    /**
     * The call is written with its package because an unqualified hideKeyboard(view) here would
     * resolve to this member and call itself forever.
     */
    fun hideKeyboard(view: View) = app.view.utils.hideKeyboard(view)

    fun showKeyboard(view: View) = requestFocusAndShowKeyboard(view)

    fun showBackButton(view: View) = view.visible()

    /** An error message: the screens show the failed input checks with it. */
    fun showMessage(fragment: Fragment, message: String) = fragment.showErrorMessage(message)
}

fun showKeyboard(view: View) = requestFocusAndShowKeyboard(view)

fun Fragment.toastError(message: String) = showErrorMessage(message)
