/*
 * Toggles the video surface between RESIZE_MODE_FIT and RESIZE_MODE_FIXED_WIDTH and swaps the
 * resize button icon to match. It reaches the surface through the TitleBinder's player view.
 */
package app.player.controls

import android.view.View
import app.player.binding2.PlayerControllerBinding
import co.selmeno.filmgardi.R
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout

class ResizeModeClickListener(
    private val controllerBinding: PlayerControllerBinding,
    private val titleBinder: TitleBinder
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Here the local playerView is the binding's fgPlayerView surface, not the PlayerView held
        // by titleBinder.
        val binding = requireVideoPlayerBinding(titleBinder.playerView)
        val playerView = binding.fgPlayerView
        // Any mode other than FIT, including ones set elsewhere, is switched to FIT with the
        // enter-fullscreen icon.
        if (playerView.resizeMode == AspectRatioFrameLayout.RESIZE_MODE_FIT) {
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
            controllerBinding.playerControllerResize.setImageResource(R.drawable.ic_fullscreen_exit_white_4_4pp)
        } else {
            playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            controllerBinding.playerControllerResize.setImageResource(R.drawable.ic_fullscreen_white_4_4pp)
        }
    }
}
