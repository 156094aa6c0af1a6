package app.kids.purchase.dialog

import android.view.View

/**
 * Setting this makes a view clickable, so its taps are consumed without any action.
 */
object NoOpClickListener : View.OnClickListener {
    override fun onClick(p0: View?) {
        // function body left empty on purpose
    }

}
