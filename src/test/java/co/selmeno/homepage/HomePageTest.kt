/*
 * Checks the home tab's structure pages against the test server's catalog. It covers the view
 * holder for each row kind, row titles and item counts, pull-to-refresh, paging, the retry dialog
 * for a missing page, sub-pages and link handling. Tests edit the server's catalog JSON before or
 * during a run to change what the app receives. The 3000dp-tall screen lets all nine rows lay out
 * at once, which matters because the row checks read only the list's attached children.
 */
package co.selmeno.homepage

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.MotionEvent
import android.view.View
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.navigation.model.player.PlayerNavigationModel
import co.selmeno.navigation.model.product.ProductNavigationModel
import app.homepage.dialog.kids.handleLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppTest

/** The home tab's structure pages: rows of every kind, sub-pages, paging and the retry path. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class HomePageTest : AppTest() {

    @Test
    fun homePageShowsEveryRowKindByItsHolderAndRefreshes() {
        val page = structurePage(startSignedIn())
        // Only attached children are listed; on the tall screen these cover the whole page.
        val holders = (0 until page.recyclerView.childCount).map {
            page.recyclerView.getChildViewHolder(page.recyclerView.getChildAt(it)).javaClass.simpleName
        }
        assertEquals(listOf("SliderViewHolder", "ContinueWatchingRowHolder", "HomePageRowHolder", "AutoHomePageRowHolder",
            "BannerSliderViewHolder", "SharedPoolRowHolder", "PooledRowHolder", "HomePageRowHolder", "AutoHomePageRowHolder"), holders)
        // The empty titles sit at the slider and banner-slider positions.
        assertEquals(listOf("", "Continue watching", "New releases", "Top rated", "", "Dramas", "Picked for you",
            "Mystery and thriller", "Dubbed"), page.rowTitles())
        // Counts come from each row's inner RecyclerView, or else from its banner ViewPager, with
        // 0 when it has neither. The wait lets row items load after the rows themselves.
        waitUntil(what = "the rows' items") { page.rowItemCounts() == listOf(3, 2, 4, 30, 0, 3, 2, 2, 6) }
        assertEquals(View.VISIBLE, page.getHomePageBinding().topPanel.visibility)

        // The server's data changes; swiping down loads the page again.
        server.section("catalog").getAsJsonObject("pages").getAsJsonObject("homepage").getAsJsonArray("rows").remove(0)
        // The first row was removed from the server's homepage data, so a real reload shows 8 rows
        // starting with "Continue watching". The refresh is started by setting the refreshing flag
        // and calling the layout's private mListener by reflection, as a swipe would. The wait
        // also needs the spinner to stop.
        page.refreshLayout.isRefreshing = true
        page.refreshLayout.javaClass.getDeclaredField("mListener").apply { isAccessible = true }
            .let { (it.get(page.refreshLayout) as androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener).onRefresh() }
        waitUntil(what = "the reloaded page") { page.adapter.itemCount == 8 && !page.refreshLayout.isRefreshing }
        assertEquals("Continue watching", page.adapter.getItem(0).mainTitle)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun pagingAsksForTheNextPageUntilTheLastOne() {
        val page = structurePage(startSignedIn())
        waitUntil { !page.isLoading }
        assertEquals(1, page.page)
        assertFalse(page.isLastPage)
        page.recyclerView.scrollBy(0, 20000)
        waitUntil(what = "the last page") { page.isLastPage }
        assertEquals(2, page.page)
        assertEquals(9, page.adapter.itemCount)
        // A small scroll up and back down fires the scroll listener again. page stays at 2 because
        // isLastPage stops further requests.
        page.recyclerView.scrollBy(0, -100)
        page.recyclerView.scrollBy(0, 100)
        waitUntil { !page.isLoading }
        assertEquals("no request after the last page", 2, page.page)
    }

    @Test
    fun aServerErrorOffersRetry() {
        // The homepage entry is removed before start so the first load fails and the retry dialog
        // shows. It is put back before the dialog's positive button is pressed.
        val pages = server.section("catalog").getAsJsonObject("pages")
        val homepage = pages.remove("homepage")
        val activity = startSignedIn()
        var dialog: AlertDialog? = null
        waitUntil(what = "the retry dialog") {
            dialog = ShadowDialog.getLatestDialog() as? AlertDialog
            dialog?.isShowing == true
        }
        pages.add("homepage", homepage)
        dialog!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val page = structurePage(activity)
        waitUntil(what = "the last page") { page.isLastPage }
        // Nine items after the retry means the page was added once, not twice.
        assertEquals("the page is loaded once", 9, page.adapter.itemCount)
    }

    @Test
    fun subPagesOpenWithTheirItemsAndTitle() {
        val activity = startSignedIn()
        val home = structurePage(activity)
        home.clickMore("New releases")
        // Each "more" opens a sub-page whose items are checked in order before back returns home.
        // A null title skips the title check, as for "Mystery and thriller".
        assertSubPage(activity, "New releases", listOf("/house-of-clocks", "/winter-garden", "/last-harbor", "/robo-friends"))
        home.clickMore("Mystery and thriller")
        assertSubPage(activity, null, listOf("/night-signal", "/house-of-clocks"))
        home.clickMore("Dubbed")
        assertSubPage(activity, "Dubbed", listOf("/night-signal", "/last-harbor", "/paper-kites", "/desert-stars", "/bunny-and-fox", "/robo-friends"))

        // The top panel's film layout is pressed with a raw down-and-up touch pair at (0,0); the
        // sub-page it opens has the "movie" structure alias.
        val film = home.getHomePageBinding().topPanel.binding.filmLayout
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            film.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        }
        val films = subPage(activity)
        assertEquals("movie", films.structureAlias)
        assertEquals(listOf("Newest films", "All films", "Dubbed"), films.rowTitles())
    }

    @Test
    fun linksOpenTheirScreens() {
        val activity = startSignedIn()
        val home = structurePage(activity)
        val nav = activity.navController!!
        // Follows a link and waits for the destination, then compares the argument. Product and
        // player models are compared by alias, anything else as it stands. It pops back so the
        // next link starts from the home page.
        fun opens(link: String, destination: Int, argument: String, value: Any?) {
            home.handleLink("https://streaming.example$link")
            waitUntil(what = link) { nav.currentDestination?.id == destination }
            assertEquals(value, nav.currentBackStackEntry!!.arguments!!.get(argument).let { (it as? ProductNavigationModel)?.alias ?: (it as? PlayerNavigationModel)?.alias ?: it })
            nav.popBackStack()
            waitUntil { nav.currentDestination?.id == R.id.StructureFragment }
        }
        // The crew link's leading number becomes the integer tag argument 601.
        opens("/p/the-long-road", R.id.ProductFragment, "navigationModel", "/the-long-road")
        opens("/play/the-long-road", R.id.PlayerFragment, "navigationModel", "/the-long-road")
        opens("/crew/601-parviz-sadeghi", R.id.ActorFragment, "tag", 601)

        // An item with an alias opens its product whatever its link; a path of another shape opens nothing.
        home.onFilterSelected(home.adapter.getItem(2).children!![1].toFilter())
        waitUntil { nav.currentDestination?.id == R.id.ProductFragment }
        assertEquals("/winter-garden", (nav.currentBackStackEntry!!.arguments!!.get("navigationModel") as ProductNavigationModel).alias)
        nav.popBackStack()
        waitUntil { nav.currentDestination?.id == R.id.StructureFragment }
        // A product path with an extra segment and a play path with no alias must leave the home
        // page in front. The wait that succeeds at once comes before that check.
        home.handleLink("https://streaming.example/p/the-long-road/more")
        home.handleLink("https://streaming.example/play")
        waitUntil { true }
        assertEquals(R.id.StructureFragment, nav.currentDestination?.id)

        home.handleLink("https://streaming.example/kids")
        // The kids link opens a dialog, recognised by its kidButton being shown.
        waitUntil(what = "the kids dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.kidButton)?.isShown == true }
    }

    /**
     * A sub-page counts as open once there is an entry below the current one.
     */
    private fun subPage(activity: FgApplicationActivity): StructurePageFragment {
        waitUntil(what = "a sub-page") { activity.navController?.previousBackStackEntry != null }
        return structurePage(activity)
    }

    /** The sub-page on top shows these items under this title; back returns to the home page. */
    private fun assertSubPage(activity: FgApplicationActivity, title: String?, aliases: List<String>) {
        val page = subPage(activity)
        waitUntil(what = "the sub-page's items") { page.items() == aliases }
        title?.let { assertEquals(it, page.getHomePageBinding().titleText.text.toString()) }
        activity.onBackPressed()
        waitUntil { activity.navController?.previousBackStackEntry == null }
    }

    /**
     * Aliases from every row's autoFilterList in adapter order, with a null list counting as
     * empty.
     */
    private fun StructurePageFragment.items() =
        (0 until adapter.itemCount).flatMap { adapter.getItem(it).autoFilterList.orEmpty() }.map { it.alias }

    private fun StructurePageFragment.rowItemCounts() = (0 until recyclerView.childCount).map {
        recyclerView.getChildAt(it).findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_row)?.adapter?.itemCount
            ?: recyclerView.getChildAt(it).findViewById<androidx.viewpager.widget.ViewPager>(R.id.bannerPager)?.adapter?.count ?: 0
    }
}
