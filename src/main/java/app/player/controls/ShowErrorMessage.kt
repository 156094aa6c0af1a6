package app.player.controls

import app.view.utils.gone
import app.view.utils.visible
import co.selmeno.player.PlayerView

class ShowErrorMessage(val view: PlayerView, val errorMessage: String) : () -> Unit {
    override fun invoke() {
        view.videoPlayerBinding.run {
            errorLayout.visible()

            errorTitle.apply {
                text = errorMessage
            }

            // Retry is hidden, so back is the only way out of this message.
            errorRetryButton.gone()
            errorBackButton.setOnClickListener(ErrorDismissClick(this@ShowErrorMessage))
        }
    }
}
