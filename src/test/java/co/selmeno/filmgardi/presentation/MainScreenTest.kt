/*
 * Exercises the main activity's shell: the bottom bar's five tabs, back and exit, deep links, the
 * offline screen and sign-out. The tests drive the bottom navigation view, incoming intents,
 * Robolectric's connectivity shadow and GlobalStateManager's token. They then read the nav
 * controller's graph, destination and back stack, polling until navigation settles. Each tab runs
 * its own graph, so a tab switch is checked by the graph id or by the parent id of the current
 * destination.
 */
package co.selmeno.filmgardi.presentation

import android.content.Context
import android.content.Intent
import co.selmeno.authentication.presentation.AuthenticationActivity
import android.net.ConnectivityManager
import android.net.Uri
import android.view.View
import app.state.global.GlobalStateManager
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.product.ProductNavigationModel
import co.selmeno.welcome.presentation.WelcomeActivity
import androidx.test.platform.app.InstrumentationRegistry
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testing.AppTest

/** The main activity: its five tabs, back and exit, deep links, the offline screen and logout. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class MainScreenTest : AppTest() {

    @Test
    fun tabsKeepTheirStacksAndBackOnHomeLeaves() {
        val activity = startSignedIn()
        val bar = activity.binding!!.bottomNavigation
        assertEquals(5, bar.menu.size())
        assertEquals(R.id.navigation_home, bar.selectedItemId)
        // Opening a sub-page on home leaves an entry below it. The later check on returning to
        // home relies on that entry.
        structurePage(activity).clickMore("New releases")
        waitUntil { activity.navController?.previousBackStackEntry != null }

        bar.selectedItemId = R.id.navigation_search
        waitUntil { activity.navController?.graph?.id == R.id.navigation_search }
        // The selected tab shows the full search icon while the others show their outline icons,
        // compared by the drawable's source resource id.
        assertEquals(R.drawable.ic_search_black_full_5_9pp, iconOf(bar, R.id.navigation_search))
        assertEquals(R.drawable.ic_home_black_5_9pp, iconOf(bar, R.id.navigation_home))
        // For these tabs the current destination's parent graph carries the tab's menu id.
        for (tab in listOf(R.id.navigation_category, R.id.navigation_download, R.id.navigation_profile)) {
            bar.selectedItemId = tab
            waitUntil { activity.navController?.currentDestination?.parent?.id == tab }
        }

        bar.selectedItemId = R.id.navigation_home
        waitUntil { activity.navController?.graph?.id == R.id.navigation_home }
        // Coming back to home keeps its sub-page, while selecting home again while on it pops back
        // to the start destination.
        assertTrue("the home tab's sub-page is kept", activity.navController?.previousBackStackEntry != null)
        bar.selectedItemId = R.id.navigation_home
        waitUntil { activity.navController?.previousBackStackEntry == null }
        assertEquals(R.id.StructureFragment, activity.navController?.currentDestination?.id)

        // At the home root the first back only shows the exit toast. The activity is still not
        // finishing after the second, and it finishes only after the third.
        activity.onBackPressed()
        assertEquals(activity.getString(R.string.application_exit), ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    /**
     * Robolectric's drawable shadow reports which resource id the menu item's icon was created
     * from.
     */
    private fun iconOf(bar: com.google.android.material.bottomnavigation.BottomNavigationView, id: Int) =
        shadowOf(bar.menu.findItem(id).icon).createdFromResId

    @Test
    fun deepLinksOpenTheirPages() {
        // A token is stored before WelcomeActivity starts with the tag link, and the intent it
        // starts next is followed into the main activity.
        storeToken(server.signIn("9121111111"))
        Robolectric.buildActivity(WelcomeActivity::class.java, link("/t/301")).setup()
        val activity = follow<FgApplicationActivity>(nextStartedActivity())
        // The tag page opens on top of the home page, so an entry appears below it.
        waitUntil(what = "the tag page") { activity.navController?.previousBackStackEntry != null }
        val tagPage = structurePage(activity)
        waitUntil(what = "the tag page's title") { tagPage.getHomePageBinding().titleText.text.toString() == "Dubbed" }

        // A link received on another tab opens its page from the home tab's first page.
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_profile
        waitUntil { activity.navController?.graph?.id == R.id.navigation_profile }
        // A link that arrives as a new intent while the profile tab is shown switches the bar to
        // home and opens the product there.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity, link("/p/winter-garden"))
        waitUntil(what = "the product page") { activity.navController?.currentDestination?.id == R.id.ProductFragment }
        assertEquals(R.id.navigation_home, activity.binding!!.bottomNavigation.selectedItemId)
        assertEquals("/winter-garden", (activity.navController!!.currentBackStackEntry!!.arguments!!
            .get("navigationModel") as ProductNavigationModel).alias)
        // Back from that product lands on the home start page with nothing below it.
        activity.onBackPressed()
        waitUntil { activity.navController?.currentDestination?.id == R.id.StructureFragment }
        assertNull(activity.navController?.previousBackStackEntry)
    }

    @Test
    fun offlineScreenComesWhenTheConnectionDropsAndRetryReturns() {
        val activity = startSignedIn()
        structurePage(activity)
        // The current network info is kept so the same object can be restored later; setting null
        // makes the device look offline.
        val manager = activity.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val network = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        waitUntil(what = "the offline screen") { activity.navController?.currentDestination?.id == R.id.NoWifiFragment }
        assertFalse(GlobalStateManager.connection.isConnect)

        connectivity.setActiveNetworkInfo(network)
        // The offline screen's btnClose is pressed only after the network is restored, and the app
        // then returns to the structure page and marks the connection as up.
        activity.findViewById<View>(R.id.btnClose).performClick()
        waitUntil(what = "the page again") { activity.navController?.currentDestination?.id == R.id.StructureFragment }
        waitUntil(what = "the connection") { GlobalStateManager.connection.isConnect }
        assertEquals(R.id.StructureFragment, activity.navController?.currentDestination?.id)
    }

    @Test
    fun signedOutStateLeavesForAuthentication() {
        val activity = startSignedIn()
        structurePage(activity)
        // Applying a token with these claims must start authentication, finish the main activity
        // and clear fg_token from the FilmgardiApplication preferences.
        GlobalStateManager.applyToken(jwt("ls" to "2", "suid" to "1001"))
        assertTrue(nextStartedActivity().startsActivity(AuthenticationActivity::class.java))
        assertTrue(activity.isFinishing)
        assertNull(app.getSharedPreferences("FilmgardiApplication", Context.MODE_PRIVATE).getString("fg_token", null))
    }

    /**
     * A VIEW intent for the given path on the test site, as a browser or another app would send
     * it.
     */
    private fun link(path: String) = Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example$path"))
}
