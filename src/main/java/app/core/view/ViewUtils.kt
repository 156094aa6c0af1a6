/*
 * Gives profile screens a confirmation message and list-animation setup through the object, and
 * show and hide as view extensions. All of them delegate to app.view.utils or ProfileViewHelpers.
 */
package app.core.view

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.di.factory.ProfileViewHelpers
import app.view.utils.gone
import app.view.utils.showSuccessMessage
import app.view.utils.visible

/** The core view helpers (app.view.utils) under the names some profile screens use. */
object ViewUtils {
    /** A confirmation message. */
    fun showMessage(fragment: Fragment, message: String) = fragment.showSuccessMessage(message)

    /** Turns the list's change animations on. */
    fun configureList(list: RecyclerView) = ProfileViewHelpers.enableItemAnimator(list)
}

/**
 * Unlike app.core.utils.ViewUtils, where showMessage is an error, this package's showMessage is a
 * confirmation.
 */
fun View.show() = visible()

fun View.hide() = gone()
