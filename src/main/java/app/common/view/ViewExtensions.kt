/*
 * Gives the password screen helpers for view visibility and an error message on fragments, each a
 * one-line delegation to app.view.utils.
 */
package app.common.view

import android.view.View
import androidx.fragment.app.Fragment
import app.view.utils.gone
import app.view.utils.invisible
import app.view.utils.showErrorMessage
import app.view.utils.visible

// The password screen's names of the core view helpers (app.view.utils): hide takes the view out of
// the layout, show brings it back, disable keeps its place but takes it out of use while loading.
fun View.hide() = gone()

fun View.show() = visible()

/**
 * disable maps to invisible; it does not touch the view's enabled flag.
 */
fun View.disable() = invisible()

/** An error message, as the screen shows the server's answer. */
fun Fragment.showMessage(message: String) = showErrorMessage(message)
