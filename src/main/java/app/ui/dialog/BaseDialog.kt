package app.ui.dialog

import android.app.Dialog
import android.content.Context
import co.selmeno.filmgardi.R
import y0.a0.a

abstract class BaseDialog<DialogViewBinding : a, T>(context: Context, theme: Int = R.style.dialog) :
    Dialog(context, theme) {

    /**
     * Must be assigned before first read, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogViewBinding

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }
}
