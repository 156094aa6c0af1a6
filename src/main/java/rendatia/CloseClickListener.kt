/*
 * Click listener that closes the given MaximumDialog on any tap.
 */
package rendatia

import android.view.View

class CloseClickListener(val dialog: MaximumDialog<*>) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
