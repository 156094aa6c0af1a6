/*
 * show forwards to visible, and hide and hideView forward to gone.
 */
package co.selmeno.view

import android.view.View
import app.view.utils.gone
import app.view.utils.visible

// The kids pages' names of the core view helpers (app.view.utils).
object ViewUtils {
    fun show(view: View) = view.visible()

    fun hide(view: View) = view.gone()
}

fun View.hideView() = gone()
