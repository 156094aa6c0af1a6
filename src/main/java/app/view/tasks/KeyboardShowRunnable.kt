/*
 * Shows the soft keyboard for one view when it runs, which happens after the post, not at
 * construction.
 */
package app.view.tasks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Posted by requestFocusAndShowKeyboard to show the keyboard for the focused view.
 */
internal class KeyboardShowRunnable(
    private val view: View
) : Runnable {
    override fun run() {
        val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // SHOW_IMPLICIT is a soft request that the system may decline, and showSoftInput has no
        // effect unless the view holds input focus.
        imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }
}
