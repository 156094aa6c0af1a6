package app.kids.purchase.dialog

import android.view.View

// Consumes clicks so they are not handled by the surrounding layout.
internal object NoOpClickListener2 : View.OnClickListener {
    /**
     * The empty body is intended, since registering a listener alone makes the view clickable.
     */
    override fun onClick(v: View?) {
    }
}
