/*
 * Sends the user back when the error message is dismissed.
 */
package app.player.controls

import android.view.View

class ErrorDismissClick(val owner: ShowErrorMessage) : View.OnClickListener {
    override fun onClick(v: View?) {
        owner.view.goBack()
    }
}
