package app.kids.purchase.dialog

import android.app.Dialog
import android.view.animation.Animation
import app.homepage.dismissSafely

/**
 * Keeps the dialog on screen while a view animates out, and dismisses it only when the animation
 * ends.
 */
class DialogDismissAnimationListener(val dialog: Dialog) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
        // function body left empty on purpose
    }

    override fun onAnimationEnd(animation: Animation?) {
        dialog.dismissSafely()
    }

    override fun onAnimationRepeat(animation: Animation?) {
        // function body left empty on purpose
    }

}
