/*
 * Shows a given error text with no retry option. The back button is the only way out, and it calls
 * goBack through ErrorDismissClick.
 */
package app.player.controls

import app.util.hide
import app.util.show
import co.selmeno.player.PlayerView

class ShowErrorMessage(val view: PlayerView, val errorMessage: String) : () -> Unit {
    override fun invoke() {
        view.binding.run {
            errorLayout.show()

            errorTitle.apply {
                text = errorMessage
            }

            errorRetryButton.hide()
            errorBackButton.setOnClickListener(ErrorDismissClick(this@ShowErrorMessage))
        }
    }
}
