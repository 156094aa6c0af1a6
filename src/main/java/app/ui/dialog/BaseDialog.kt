/*
 * Supplies a generic base for Android dialogs built with a chosen theme, defaulting to
 * R.style.dialog, that hold a view binding a subclass creates.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import co.selmeno.filmgardi.R
import androidx.viewbinding.ViewBinding

abstract class BaseDialog<DialogViewBinding : ViewBinding, T>(context: Context, theme: Int = R.style.dialog) :
    Dialog(context, theme) {

    /**
     * Not assigned here, so reading it before a subclass sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogViewBinding

    abstract fun inflateLayout(): DialogViewBinding

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
