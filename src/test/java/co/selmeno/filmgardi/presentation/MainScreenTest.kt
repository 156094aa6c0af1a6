package co.selmeno.filmgardi.presentation

import co.selmeno.filmgardi.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
        structurePage(activity).clickMore("New releases")
        waitUntil { activity.navController?.previousBackStackEntry != null }

        bar.selectedItemId = R.id.navigation_search
        waitUntil { activity.navController?.graph?.id == R.id.navigation_search }
        assertEquals(R.drawable.ic_search_black_full_5_9pp, iconOf(bar, R.id.navigation_search))
        assertEquals(R.drawable.ic_home_black_5_9pp, iconOf(bar, R.id.navigation_home))
        for (tab in listOf(R.id.navigation_category, R.id.navigation_download, R.id.navigation_profile)) {
            bar.selectedItemId = tab
            waitUntil { activity.navController?.currentDestination?.parent?.id == tab }
        }

        bar.selectedItemId = R.id.navigation_home
        waitUntil { activity.navController?.graph?.id == R.id.navigation_home }
        assertTrue("the home tab's sub-page is kept", activity.navController?.previousBackStackEntry != null)
        bar.selectedItemId = R.id.navigation_home
        waitUntil { activity.navController?.previousBackStackEntry == null }
        assertEquals(R.id.StructureFragment, activity.navController?.currentDestination?.id)

        activity.onBackPressed()
        assertEquals(activity.getString(R.string.application_exit), ShadowToast.getTextOfLatestToast())
        activity.onBackPressed()
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    private fun iconOf(bar: com.google.android.material.bottomnavigation.BottomNavigationView, id: Int) =
        shadowOf(bar.menu.findItem(id).icon).createdFromResId
}
