/*
 * Shows the playback error layout, hides the controller's footer and center, and picks a message.
 * Retry hides the error and re-applies the configuration; back leaves the player.
 */
package app.player.controls

import app.util.hideGone
import app.util.show
import co.selmeno.filmgardi.R
import co.selmeno.player.PlayerView

class ShowPlaybackError(val view: PlayerView, val online: Boolean) : () -> Unit {
    override fun invoke() {
        view.binding.run {
            errorLayout.show()

            view.controllerBinding.run {
                footerLayout.hideGone()
                centerLayout.hideGone()
            }
            errorTitle.apply {
                // Online wins first, so an online error on LOCAL playback still gets the online
                // text. The offline text is used only when online is false and the type is LOCAL;
                // everything else gets the player text.
                text = when {
                    online -> view.context.getString(R.string.error_text_message_online)
                    view.configuration.renderType == "LOCAL" -> view.context.getString(R.string.error_text_message_offline)
                    else -> view.context.getString(R.string.error_text_message_player)
                }
            }
            // The binding and this action are passed so the click can hide the error layout and
            // reach the view.
            errorRetryButton.setOnClickListener(RetryPlaybackClick(this, this@ShowPlaybackError))
            errorBackButton.setOnClickListener(ErrorCloseClick(this@ShowPlaybackError))
        }
    }
}
