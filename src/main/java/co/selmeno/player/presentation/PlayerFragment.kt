/*
 * Runs a video player as a dialog fragment whose root view is itself a PlayerView. On first
 * creation it requests sensor landscape and turns the "navigationModel" argument into a
 * Configuration for the player. onResume and onPause work as a pair: resume requests landscape
 * again, hides the system bars and sets the fullscreen and keep-screen-on flags, while pause stops
 * playback, requests portrait, shows the bars again and clears those flags. Each lifecycle step is
 * wrapped in runCatching, so an exception is sent to Sentry instead of crashing.
 */
package co.selmeno.player.presentation

import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager
import app.core.coroutines.getArgument
import app.ui.viewBinding
import app.player.controls.CancelTimersAction
import app.player.binding.FragmentPlayerBinding
import app.base.ui.BaseDialogFragment
import app.player.extensions.hideView
import app.player.extensions.showView
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.player.PlayerNavigationModel
import co.selmeno.player.PlayerView
import co.selmeno.player.model.data.Configuration
import io.sentry.Sentry

class PlayerFragment :
    BaseDialogFragment<Unit>(
        layoutRes = R.layout.fragment_player,
    ) {

    /**
     * Built by ViewBinder from the inflated root, so it only works while that root is a
     * PlayerView.
     */
    val binding by viewBinding(ViewBinder)

    /**
     * Nothing extra is set up here because the player view is the whole dialog content.
     */
    override fun initDialogContent() = Unit

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A restored fragment has a non-null bundle, so the orientation request and the
        // configuration run only on a fresh creation.
        if (savedInstanceState == null) {
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            // Reads back the orientation that was just requested before it configures the player.
            if (requireActivity().requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE) {
                // When the argument is missing the safe call gives null, and the player gets no
                // configuration.
                getArgument<PlayerNavigationModel>("navigationModel")?.let {
                    val configuration = Configuration(
                        alias = it.alias,
                        path = it.path,
                        title = it.title,
                        poster = it.poster,
                        renderType = it.renderType.toString(),
                        userId = it.userId,
                        nid = it.nid,
                        quality = it.quality,
                    )
                    // renderType above is passed as its toString form because Configuration takes
                    // it as a string.
                    binding.playerView.setConfiguration(configuration)
                }
            }
        }
    }

    override fun onDismissed() {
        // Any exception from reading the binding or running the action goes to Sentry, so
        // dismissal never throws.
        runCatching {
            val playerView = binding.playerView
            playerView.runSafely(CancelTimersAction(playerView))
        }.onFailure(Sentry::captureException)
    }

    override fun onResume() {
        super.onResume()
        runCatching {
            val playerBinding = binding
            val activity = requireActivity()
            // Only sensor portrait is switched back to landscape; any other requested orientation
            // is left unchanged.
            if (activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT) {
                requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE
            }
            val navigationBar = requireActivity().findViewById<View>(R.id.bottomNavigation)
            // API 30 and later use WindowInsetsController; older versions fall back to the
            // systemUiVisibility flags below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                requireActivity().window.insetsController?.let { controller ->
                    controller.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    controller.hide(WindowInsets.Type.statusBars())
                    controller.hide(WindowInsets.Type.navigationBars())
                }
            } else {
                requireActivity().window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
            }
            // Paired with the clearFlags calls in onPause, so the screen stays on only while the
            // player is resumed.
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            navigationBar.showView()
            playerBinding.playerView.enableFullscreen()
        }.onFailure(Sentry::captureException)
    }

    override fun onPause() {
        super.onPause()
        runCatching {
            // Playback is paused before any window state is restored.
            binding.playerView.pausePlayback()
            val activity = requireActivity()
            val sharedPreferences = binding.playerView.sharedPreferences
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT
            // When the key is missing this returns 0, and the bottom navigation is hidden below.
            val kidsState = sharedPreferences.getInt("kidsState", 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                activity.window.insetsController?.let { controller ->
                    controller.show(WindowInsets.Type.statusBars())
                    controller.show(WindowInsets.Type.navigationBars())
                }
            } else {
                activity.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            }
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            if (kidsState == 0) {
                activity.findViewById<View>(R.id.bottomNavigation).hideView()
            }
        }.onFailure(Sentry::captureException)
    }

    // The fragment's root view is the PlayerView itself
    private object ViewBinder : (View) -> FragmentPlayerBinding {
        /**
         * The cast throws if the layout root is not a PlayerView, and the same view fills both
         * binding arguments.
         */
        override fun invoke(view: View): FragmentPlayerBinding {
            val binding = view as PlayerView
            return FragmentPlayerBinding(binding, binding)
        }
    }

}
