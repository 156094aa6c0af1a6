/*
 * Shared base for the player tests. It finds the top page of the navigation host and opens a
 * title's player or product page by passing a link to the home page's link handler. It also waits
 * for the player view or for playback. Each helper waits for the page it needs before acting, so
 * calls can be chained from a fresh signed-in start.
 */
package co.selmeno.player

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.homepage.dialog.kids.handleLink
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.player.presentation.PlayerFragment
import co.selmeno.product.presentation.ProductFragment
import testing.AppTest

/**
 * Base of the player's tests. The player under Robolectric has no audio or video decoders: ExoPlayer
 * reads the stub's manifests and subtitles, selects no audio or video track and plays on its clock.
 */
abstract class PlayerTest : AppTest() {
    /** The hosting home user: entitled to every sales type, with a cinema ticket and watch progress. */
    val hamid = "9124444444"

    /**
     * The primary navigation fragment of the first attached NavHostFragment, or null when there is
     * none.
     */
    fun top(activity: FgApplicationActivity): Fragment? = activity.supportFragmentManager.fragments
        .firstOrNull { it is NavHostFragment && !it.isDetached }?.childFragmentManager?.primaryNavigationFragment

    /** Follows the home page's link to "/play/<name>" and returns the player once it plays. */
    fun play(activity: FgApplicationActivity, link: String): PlayerView {
        waitUntil(what = "the home page") { (top(activity) as? StructurePageFragment)?.isResumed == true }
        (top(activity) as StructurePageFragment).handleLink("https://streaming.example$link")
        // Returns once the player view exists; callers chain waitPlaying when they need playback.
        return player(activity)
    }

    /** Follows the home page's link to the product page of "/p/<name>" and returns it once loaded. */
    fun product(activity: FgApplicationActivity, name: String): ProductFragment {
        waitUntil(what = "a page") { (top(activity) as? StructurePageFragment)?.isResumed == true }
        (top(activity) as StructurePageFragment).handleLink("https://streaming.example/p/$name")
        // Ready only once the page's view model holds the loaded product.
        waitUntil(what = "the product page") { (top(activity) as? ProductFragment)?.viewModel?.productState?.value?.product != null }
        return top(activity) as ProductFragment
    }

    /** The player on top, once its view exists. */
    fun player(activity: FgApplicationActivity): PlayerView {
        waitUntil(what = "the player") { (top(activity) as? PlayerFragment)?.view != null }
        return (top(activity) as PlayerFragment).binding.playerView
    }

    /**
     * apply returns the same view, so this chains after play or player.
     */
    fun PlayerView.waitPlaying(): PlayerView = apply { waitUntil(what = "playback") { player.isPlaying } }

    /** The stub's URL of a media path. */
    fun media(path: String) = server.url() + "/media/" + path
}
