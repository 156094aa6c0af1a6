/*
 * Runs the product page and the actor page under Robolectric against the stub server, reaching
 * them through the home page's row items and links. Each test signs in, opens a title, waits in
 * loadedPage for the view model's product, vote and watch-list states to settle, and then reads
 * the page through its binding, its list's view holders or the view model's state flows. Some
 * tests change the stub's catalog before opening a page. One builds the view model by hand to
 * check the vote arithmetic alone. The helpers at the end find the current fragment, the sheet
 * overlay and nested views.
 */
package co.selmeno.product

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.data.remote.ProductRepositoryImp
import app.dispatch.CoroutineDispatchers
import app.feedback.ReactionChoice
import app.homepage.dialog.kids.handleLink
import app.loading.state.ViewStatus
import app.navigation.content.ContentType
import app.product.api.ContentApi
import app.product.controller.calculateDorteto
import app.product.domain.BalootUseCase
import app.product.domain.DortetoUseCase
import app.product.domain.GishehUseCase
import app.product.domain.ProductUseCase
import app.product.domain.PusheUseCase
import app.product.domain.RelatedUseCase
import app.product.domain.SerialUseCase
import app.product.render.ProductViewModel
import app.sheet.SheetOverlay
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.navigation.model.player.PlayerNavigationModel
import co.selmeno.navigation.model.webview.WebViewNavigationModel
import co.selmeno.player.presentation.PlayerFragment
import co.selmeno.product.presentation.ProductFragment
import co.selmeno.product.presentation.fragments.actors.ActorFragment
import co.selmeno.tools.model.Client
import co.selmeno.webview.presentation.WebViewFragment
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlinx.coroutines.Dispatchers
import retrofit2.Retrofit
import testing.AppTest

/** The product page and the actor page, opened from the home page as the app does. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class ProductPageTest : AppTest() {

    @Test
    fun aRowItemOpensTheTitleWithHeaderActionTabsAndSections() {
        val activity = startSignedIn()
        homePage(activity).clickRowItem("Dramas", 0)
        val page = loadedPage(activity)
        with(page.binding) {
            assertEquals("The Long Road", productHeaderTitle.text)
            assertTrue(satisfactionText.text.contains("%74"))
            // Sara's token entitles no sales type: the premium title offers the subscription.
            assertEquals(listOf("subscription"), page.actionButtons())
        }
        // The similar titles arrive after the page has loaded, so the tab count is waited on
        // before the sections and tabs are compared.
        waitUntil(what = "the similar titles") { page.tabTitles().size == 2 }
        // There are three sections but only two tabs: the promotion section gets no tab.
        assertEquals(listOf(R.string.product_details, R.string.product_promotion, R.string.product_similar).map { app.getString(it) },
            page.sectionTitles())
        assertEquals(listOf(app.getString(R.string.product_details), app.getString(R.string.product_similar)), page.tabTitles())
        val details = page.row("ProductDetailsViewHolder").itemView
        // Four gallery items: the teaser and then three images, which the gallery test below pages
        // through.
        assertEquals(4, details.findViewById<RecyclerView>(R.id.product_details_gallery).adapter!!.itemCount)
        assertEquals(2, details.findViewById<RecyclerView>(R.id.product_details_faces).adapter!!.itemCount)
        assertEquals(2, page.row("SimilarListViewHolder").itemView.findViewById<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)

        page.binding.productShare.performClick()
        // Share starts a chooser intent rather than any one app.
        assertEquals(Intent.ACTION_CHOOSER, nextStartedActivity().action)
        page.binding.productBack.performClick()
        waitUntil(what = "the home page again") { top(activity) is StructurePageFragment }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp-xxhdpi")
    fun onAPhonesScreenTheActionAndTabsShowAboveTheBarAndTheSimilarTabScrollsToItsRow() {
        val activity = startSignedIn("9123333333")
        // These phone-sized qualifiers replace the class's tall screen, so the bar can cover
        // content, and every check compares screen y positions with the top of the bottom
        // navigation bar.
        val bar = activity.findViewById<View>(R.id.bottomNavigation)
        for (alias in listOf("/winter-garden", "/desert-stars")) {
            val page = open(activity, alias)
            waitUntil(what = "the similar tab") { page.tabTitles().contains(app.getString(R.string.product_similar)) }
            assertEquals(listOf("play"), page.actionButtons())
            // The bottom edges of the play button and of the tab strip must sit at or above the
            // bar's top.
            assertTrue(alias, screenY(page.binding.btnPlay.root) + page.binding.btnPlay.root.height <= screenY(bar))
            assertTrue(alias, screenY(page.binding.productTab) + page.binding.productTab.height <= screenY(bar))
            // The tab to click is found by its title's index, since the strip's children are tab
            // views whose text findText digs out.
            page.binding.productTab.getChildAt(page.tabTitles().indexOf(app.getString(R.string.product_similar))).performClick()
            waitUntil(what = "the similar titles above the bar") {
                // The wait passes once a SimilarListViewHolder is laid out with its top above the
                // bar.
                page.holders().any { it.javaClass.simpleName == "SimilarListViewHolder" && screenY(it.itemView) < screenY(bar) }
            }
            // Back leads to the home page, from which open starts the next alias.
            page.binding.productBack.performClick()
        }
    }

    @Test
    fun aSeriesSwitchesSeasonInTheSheetAndLoadsTheNextPage() {
        val page = open(startSignedIn("9123333333"), "/desert-stars")
        waitUntil(what = "the first season") { page.episodeTitles().size == 4 }
        // The footer stays hidden while the first season is shown.
        assertEquals(View.GONE, page.row("ProductSerialFooterViewHolder").itemView.visibility)

        page.row("ProductSerialSeasonViewHolder").itemView.performClick()
        // The season list lives in the sheet overlay, outside the activity's views, hence sheet().
        val seasons = sheet().findViewById<RecyclerView>(R.id.season_list)
        assertEquals(2, seasons.adapter!!.itemCount)
        // Child 1 is the second season.
        seasons.getChildAt(1).findViewById<View>(R.id.action_button).performClick()
        // The second season's first page holds 20 episodes; the footer then loads the next page
        // (22 in all) and hides afterwards.
        waitUntil(what = "the second season's first page") { page.episodeTitles().size == 20 }
        assertEquals("Night Road", page.episodeTitles().first())

        page.row("ProductSerialFooterViewHolder").itemView.findViewById<View>(R.id.action_button).performClick()
        waitUntil(what = "the next page") { page.episodeTitles().size == 22 }
        assertEquals(listOf("The Road Home", "Stars Again"), page.episodeTitles().takeLast(2))
        waitUntil(what = "the footer to go") { page.row("ProductSerialFooterViewHolder").itemView.visibility == View.GONE }
    }

    @Test
    fun aVoteShowsAtOnceAndStaysOnReopening() {
        val activity = startSignedIn()
        var page = open(activity, "/the-long-road")
        // The overlay opens the vote sheet, whose like button casts the vote.
        page.binding.overlayBinding.root.performClick()
        sheet().findViewById<View>(R.id.satisfaction_like_btn).performClick()
        // The optimistic update, before the server answers.
        with(page.viewModel.dortetoState.value) { assertEquals(listOf(41, 6, 47), listOf(like, dislike, total)) }
        // Kept to check that the server's answer leaves the computed score as it was.
        val optimistic = page.viewModel.dortetoState.value.wilson
        waitUntil(what = "the vote's answer") { !page.viewModel.dortetoState.value.isLoading }
        assertEquals(optimistic, page.viewModel.dortetoState.value.wilson, 1e-6f)
        // The sheet's content ends inside it; a second back while it slides away does no harm.
        page.binding.overlayBinding.root.performClick()
        val overlay = sheet() as SheetOverlay
        val grabber = overlay.getChildAt(0) as ViewGroup
        assertTrue(grabber.getChildAt(0).bottom <= grabber.height)
        repeat(2) { overlay.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)) }
        waitUntil(what = "the sheet to close") { !overlay.isAttachedToWindow }

        page.binding.productBack.performClick()
        page = open(activity, "/the-long-road")
        // A reopened page reads from the server, so matching counts show that the vote was stored
        // and not only shown.
        with(page.viewModel.dortetoState.value) { assertEquals(listOf(41, 6, 1), listOf(like, dislike, status.ordinal)) }
        // The rating text moves from the %74 shown before any vote to %75.
        assertTrue(page.binding.satisfactionText.text.contains("%75"))
    }

    @Test
    fun theWatchListKeepsAnAddAndARemoveAcrossReopening() {
        val activity = startSignedIn()
        var page = open(activity, "/the-long-road")
        assertEquals(false, page.viewModel.pusheState.value.isFavorite)
        // Clicking castBinding's root toggles isFavorite in pusheState; the wait also needs
        // isLoading false, so it ends only after the server has answered.
        page.binding.castBinding.root.performClick()
        waitUntil(what = "the add") { page.viewModel.pusheState.value.isFavorite == true && !page.viewModel.pusheState.value.isLoading }

        page.binding.productBack.performClick()
        page = open(activity, "/the-long-road")
        // Reopening reads from the stub, so true here shows that the add was stored.
        assertEquals(true, page.viewModel.pusheState.value.isFavorite)
        page.binding.castBinding.root.performClick()
        waitUntil(what = "the remove") { page.viewModel.pusheState.value.isFavorite == false && !page.viewModel.pusheState.value.isLoading }

        page.binding.productBack.performClick()
        assertEquals(false, open(activity, "/the-long-road").viewModel.pusheState.value.isFavorite)
    }

    @Test
    fun aCastMembersPageListsTheirTitlesEachOpeningItsPage() {
        val activity = startSignedIn()
        val page = open(activity, "/the-long-road")
        // The first face in the details row opens that cast member's page.
        page.row("ProductDetailsViewHolder").itemView.findViewById<RecyclerView>(R.id.product_details_faces).getChildAt(0).performClick()
        // The wait is for the actor state to hold data and not just for the fragment, since the
        // name and the list come from that state.
        waitUntil(what = "the actor page") { (top(activity) as? ActorFragment)?.viewModel?.actorState?.value?.actor != null }
        val actor = top(activity) as ActorFragment
        // The three titles must be laid out as list children before they are read.
        waitUntil(what = "the actor's titles") { actor.binding.recyclerView.childCount == 3 }
        assertEquals("Leila Rad", actor.binding.actorName.text)
        val titles = (0 until 3).map { actor.binding.recyclerView.getChildAt(it).findViewById<TextView>(R.id.actor_movie_title).text }
        assertEquals(listOf("The Long Road", "Winter Garden", "House of Clocks"), titles)

        // The poster of the third title opens its product page.
        actor.binding.recyclerView.getChildAt(2).findViewById<View>(R.id.actor_movie_poster).performClick()
        assertEquals("/house-of-clocks", loadedPage(activity).viewModel.productState.value.product!!.alias)
    }

    @Test
    fun aGalleryImageOpensTheViewerAtThatImage() {
        val page = open(startSignedIn(), "/the-long-road")
        // The teaser comes first; the viewer pages through the three images only.
        page.row("ProductDetailsViewHolder").itemView.findViewById<RecyclerView>(R.id.product_details_gallery).getChildAt(2).performClick()
        val viewer = ShadowDialog.getLatestDialog()
        assertTrue(viewer.isShowing)
        // findPager searches the dialog's decor view depth-first for its ViewPager.
        val pager = findPager(viewer.window!!.decorView)
        assertEquals(3, pager.adapter!!.count)
        // Gallery child 2 is the second image after the teaser, so the pager starts at index 1.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun theActionButtonPlaysAnEntitledTitleAndSellsTheOthers() {
        val activity = startSignedIn("9123333333")
        var page = open(activity, "/winter-garden")
        assertEquals(listOf("play"), page.actionButtons())
        // Play navigates to the player with the STREAM type; back then returns to the product
        // page.
        page.binding.btnPlay.root.performClick()
        assertEquals(ContentType.STREAM, playerModel(activity).renderType)
        activity.onBackPressedDispatcher.onBackPressed()

        loadedPage(activity).binding.productBack.performClick()
        page = open(activity, "/the-long-road")
        assertEquals(listOf("subscription"), page.actionButtons())
        // The teaser, first in the gallery, plays as a teaser.
        page.row("ProductDetailsViewHolder").itemView.findViewById<RecyclerView>(R.id.product_details_gallery).getChildAt(0).performClick()
        assertEquals(ContentType.TEASER, playerModel(activity).renderType)
        activity.onBackPressedDispatcher.onBackPressed()

        // The subscription button opens the web view with the link compared below.
        loadedPage(activity).binding.btnSubscription.root.performClick()
        assertEquals("https://www.cinema.example/subscription?from_app=true&market=FILMGARDI", webViewModel(activity).link)
    }

    @Test
    fun cinemaTitlesAskForATicketAndStatusTagsBlockPlaying() {
        // A user holding a ticket plays the cinema title in cinema mode.
        var activity = startSignedIn()
        var page = open(activity, "/last-harbor")
        // The ticket status arrives after the page has loaded, so the button list is waited on.
        waitUntil(what = "the ticket status") { page.actionButtons() == listOf("cinema") }
        page.binding.btnCampus.root.performClick()
        // Cinema mode is the EKRAN render type.
        assertEquals(ContentType.EKRAN, playerModel(activity).renderType)

        // Without a ticket it opens the ticket page; status tags come before the sales type.
        products().first { it["alias"].asString == "/winter-garden" }.add("status", JsonArray().apply { add("coming-soon") })
        products().first { it["alias"].asString == "/mountain-song" }.add("status", JsonArray().apply { add("unavailable") })
        products().first { it["alias"].asString == "/desert-stars" }.add("status", JsonArray().apply { add("vpn") })
        // Signing in with another number gives a user without a ticket for this title.
        activity = startSignedIn("9123333333")
        page = open(activity, "/last-harbor")
        // The ticket state must succeed before the buttons are compared, or they could be read
        // mid-load.
        waitUntil(what = "the ticket status") { page.viewModel.gishehState.value.viewStatus == ViewStatus.SUCCESS }
        assertEquals(listOf("ticket"), page.actionButtons())
        page.binding.btnTicket.root.performClick()
        // Only the prefix is compared, so clientInfo's value is left unchecked.
        assertTrue(webViewModel(activity).link.startsWith("https://www.cinema.example/ticket?pid=1004&mid=last-harbor&from_app=true&clientInfo="))
        activity.onBackPressedDispatcher.onBackPressed()
        loadedPage(activity).binding.productBack.performClick()
        // Each status tag maps to its own text on the status button, which takes the place of
        // play.
        for ((alias, text) in listOf("/winter-garden" to R.string.product_coming_soon, "/mountain-song" to R.string.product_unavailable,
                "/desert-stars" to R.string.product_vpn)) {
            page = open(activity, alias)
            assertEquals(listOf("status"), page.actionButtons())
            assertEquals(app.getString(text), page.binding.btnPStatus.productPStatusTitle.text)
            page.binding.productBack.performClick()
        }
    }

    @Test
    fun episodeRowsPlayOnlyWhatTheTokenEntitles() {
        val activity = startSignedIn("9123333333")
        var page = open(activity, "/bunny-and-fox")
        waitUntil(what = "the episodes") { page.episodeTitles().size == 3 }
        // A kids-plan series: each row has its download button and no lock; its poster plays.
        val row = page.row("ProductSerialViewHolder").itemView
        assertEquals(View.VISIBLE, row.findViewById<View>(R.id.close_button).visibility)
        assertEquals(View.GONE, row.findViewById<View>(R.id.second_icon_view).visibility)
        row.findViewById<View>(R.id.first_icon_view).performClick()
        // The episode's own alias reaches the player.
        assertEquals("/bunny-and-fox-s1-e1", playerModel(activity).alias)
        activity.onBackPressedDispatcher.onBackPressed()

        loadedPage(activity).binding.productBack.performClick()
        page = open(activity, "/house-of-clocks")
        waitUntil(what = "the episodes") { page.episodeTitles().size == 3 }
        // A premium series: locked, no download, and its poster does nothing.
        val locked = page.row("ProductSerialViewHolder").itemView
        assertEquals(View.GONE, locked.findViewById<View>(R.id.close_button).visibility)
        assertEquals(View.VISIBLE, locked.findViewById<View>(R.id.second_icon_view).visibility)
        locked.findViewById<View>(R.id.first_icon_view).performClick()
        // The condition holds at once; the single pass lets anything the click queued run before
        // the check.
        waitUntil { true }
        // Still on the product page: the locked poster led nowhere.
        assertTrue(top(activity) is ProductFragment)
    }

    @Test
    fun anUnknownTitleShowsTheServersMessage() {
        val activity = startSignedIn()
        // The link's path after its prefix is taken as the alias, which the stub does not know.
        homePage(activity).handleLink("https://streaming.example/p/no-such-title")
        // The server's message reaches the user as a toast.
        waitUntil(what = "the error") { ShadowToast.getTextOfLatestToast() == "No such title: /no-such-title" }
        // The page stays open with no product.
        assertEquals(null, (top(activity) as ProductFragment).viewModel.productState.value.product)
    }

    @Test
    fun theVoteCalculationMovesCountsByTheReactionChangeWithTheWilsonBound() {
        // The repository and view model are built directly over the stub, outside any fragment, so
        // calculateDorteto can be driven alone.
        val repository = ProductRepositoryImp(
            Retrofit.Builder().baseUrl(server.url()).build().create(ContentApi::class.java), Client("FILMGARDI", "1.0"), Gson())
        val viewModel = ProductViewModel(CoroutineDispatchers(Dispatchers.IO, Dispatchers.Main), ProductUseCase(repository),
            DortetoUseCase(repository), PusheUseCase(repository), GishehUseCase(repository), SerialUseCase(repository),
            RelatedUseCase(repository), BalootUseCase(repository))
        // like, dislike, total and status, compared as one list.
        fun votes() = viewModel.dortetoState.value.run { listOf(like, dislike, total, status) }
        // Lower Wilson bound at z = 1.96 for like out of like + dislike. For 1 like and 1 dislike:
        // n = 2 and p = 0.5, so 0.5 + 0.9604 − 1.96·√(0.125 + 0.2401) ≈ 0.2761, and divided by
        // 2.9208 that gives ≈ 0.0945.
        fun wilson(like: Int, dislike: Int): Float {
            val n = like + dislike
            val p = like.toDouble() / n
            return ((p + 1.96 * 1.96 / (2 * n) - 1.96 * Math.sqrt(p * (1 - p) / n + 1.96 * 1.96 / (4.0 * n * n))) / (1 + 1.96 * 1.96 / n)).toFloat()
        }
        // Starts from one counted dislike and the status CANCEL.
        viewModel.updateDortetoState(like = 0, dislike = 1, total = 1, status = ReactionChoice.CANCEL)

        // CANCEL to LIKE adds a like and a voter, so 0, 1, 1 becomes 1, 1, 2.
        viewModel.calculateDorteto(ReactionChoice.CANCEL, ReactionChoice.LIKE)
        assertEquals(listOf(1, 1, 2, ReactionChoice.LIKE), votes())
        assertEquals(wilson(1, 1), viewModel.dortetoState.value.wilson, 1e-6f)
        // Switching keeps the total; taking the vote back lowers it.
        viewModel.calculateDorteto(ReactionChoice.LIKE, ReactionChoice.DISLIKE)
        assertEquals(listOf(0, 2, 2, ReactionChoice.DISLIKE), votes())
        // With no likes p is 0, and the bound is 0.9604 − 1.96·0.49 = 0 exactly.
        assertEquals(0f, viewModel.dortetoState.value.wilson)
        // DISLIKE to CANCEL: 0, 2, 2 becomes 0, 1, 1.
        viewModel.calculateDorteto(ReactionChoice.DISLIKE, ReactionChoice.CANCEL)
        assertEquals(listOf(0, 1, 1, ReactionChoice.CANCEL), votes())
        // Counts never go below zero when the vote taken back was not counted.
        viewModel.calculateDorteto(ReactionChoice.LIKE, ReactionChoice.CANCEL)
        // The like count stays at 0 while the total still drops, from 1 to 0.
        assertEquals(listOf(0, 1, 0, ReactionChoice.CANCEL), votes())
        // With the counts reset to 7, 3 and 10, a dislike from CANCEL gives 7, 4, 11.
        viewModel.updateDortetoState(like = 7, dislike = 3, total = 10)
        viewModel.calculateDorteto(ReactionChoice.CANCEL, ReactionChoice.DISLIKE)
        assertEquals(listOf(7, 4, 11, ReactionChoice.DISLIKE), votes())
        assertEquals(wilson(7, 4), viewModel.dortetoState.value.wilson, 1e-6f)
    }

    // region helpers
    private fun top(activity: FgApplicationActivity) = activity.supportFragmentManager.fragments
        .firstOrNull { it is NavHostFragment && !it.isDetached }?.childFragmentManager?.primaryNavigationFragment

    private fun homePage(activity: FgApplicationActivity): StructurePageFragment {
        // The wait is for a resumed fragment, not just a present one, so handleLink and clicks
        // reach it.
        waitUntil(what = "the home page") { (top(activity) as? StructurePageFragment)?.isResumed == true }
        return top(activity) as StructurePageFragment
    }

    /** Clicks the [index]th item of the home row titled [title]. */
    private fun StructurePageFragment.clickRowItem(title: String, index: Int) {
        var items: RecyclerView? = null
        // items is set inside the wait, so the list found on the last pass is the one clicked; the
        // wait ends only when that row has more children than index.
        waitUntil(what = "the row $title") {
            items = (0 until recyclerView.childCount).map { recyclerView.getChildAt(it) }
                .firstOrNull { it.findViewById<TextView>(R.id.txtTitle)?.text == title }?.let { findList(it) }
            (items?.childCount ?: 0) > index
        }
        items!!.getChildAt(index).performClick()
    }

    /** Opens a title as the home page's links do and waits until it is shown. */
    private fun open(activity: FgApplicationActivity, alias: String): ProductFragment {
        // The alias starts with a slash, so it follows the link's path prefix directly.
        homePage(activity).handleLink("https://streaming.example/p$alias")
        return loadedPage(activity)
    }

    private fun loadedPage(activity: FgApplicationActivity): ProductFragment {
        var page: ProductFragment? = null
        // Waits until the product, vote and watch-list states have settled, so tests can read view
        // model values right after it returns.
        waitUntil(what = "the product page") {
            page = top(activity) as? ProductFragment
            page?.isResumed == true && page!!.viewModel.run {
                productState.value.viewStatus == ViewStatus.SUCCESS && !dortetoState.value.isLoading &&
                    pusheState.value.viewStatus == ViewStatus.SUCCESS && !pusheState.value.isLoading
            }
        }
        return page!!
    }

    private fun ProductFragment.actionButtons() = with(binding) {
        // Names of the visible action buttons in this fixed order; hidden ones drop out.
        listOf("play" to btnPlay.root, "cinema" to btnCampus.root, "ticket" to btnTicket.root,
            "subscription" to btnSubscription.root, "status" to btnPStatus.root)
            .filter { it.second.visibility == View.VISIBLE }.map { it.first }
    }

    /**
     * Only children the list has laid out are seen, and the class's 3000dp-tall screen gives room
     * for the rows these tests read.
     */
    private fun ProductFragment.holders() = binding.productContent.let { list ->
        (0 until list.childCount).map { list.getChildViewHolder(list.getChildAt(it)) }
    }

    /**
     * The first laid-out holder whose class has this simple name; throws NoSuchElementException if
     * none is on screen.
     */
    private fun ProductFragment.row(holder: String) = holders().first { it.javaClass.simpleName == holder }

    /**
     * Section headers are holders of their own; their titles are returned in list order.
     */
    private fun ProductFragment.sectionTitles() = holders().filter { it.javaClass.simpleName == "ProductRowHeaderViewHolder" }
        .map { it.itemView.findViewById<TextView>(R.id.product_row_header_title).text.toString() }

    /**
     * Each tab's first non-empty text, found through findText.
     */
    private fun ProductFragment.tabTitles() = binding.productTab.let { tabs ->
        (0 until tabs.childCount).map { findText(tabs.getChildAt(it)) }
    }

    /**
     * Index 1 of the pair filled by getLocationOnScreen is the y coordinate.
     */
    private fun screenY(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }[1]

    /**
     * Titles of the loaded episodes, or an empty list while none are loaded.
     */
    private fun ProductFragment.episodeTitles() = viewModel.episodesState.value.episodes.orEmpty().map { it.title }

    /** The sheet overlay shown last (SheetOverlay adds itself to the window manager). */
    private fun sheet(): View {
        // Lets queued work run once, so a sheet opened by the last click is attached.
        waitUntil { true }
        // The overlay is added to the window manager, not to the activity's views, so it is read
        // through reflection from WindowManagerGlobal's private mViews list.
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<*>
        // The last SheetOverlay in the list is the newest; this throws if none is shown.
        return views.filterIsInstance<SheetOverlay>().last()
    }

    private fun playerModel(activity: FgApplicationActivity): PlayerNavigationModel {
        waitUntil(what = "the player") { top(activity) is PlayerFragment }
        // The player's arguments carry its navigation model under the key navigationModel, and the
        // web view helper below reads its model the same way.
        return top(activity)!!.requireArguments().getParcelable<PlayerNavigationModel>("navigationModel")!!
    }

    private fun webViewModel(activity: FgApplicationActivity): WebViewNavigationModel {
        waitUntil(what = "the web page") { top(activity) is WebViewFragment }
        return top(activity)!!.requireArguments().getParcelable<WebViewNavigationModel>("navigationModel")!!
    }

    /**
     * The stub catalog's own JsonObjects, so edits to them change what the server answers.
     */
    private fun products(): List<JsonObject> = server.section("catalog").getAsJsonArray("products").map { it.asJsonObject }

    /**
     * Depth-first: the first RecyclerView at or under view.
     */
    private fun findList(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findList(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A leaf fails the ViewGroup cast and a group without a pager fails firstNotNullOf;
     * runCatching turns both into null so the search moves on, but the top-level call throws when
     * no pager exists.
     */
    private fun findPager(view: View): ViewPager = when (view) {
        is ViewPager -> view
        else -> (0 until (view as android.view.ViewGroup).childCount).firstNotNullOf {
            runCatching { findPager(view.getChildAt(it)) }.getOrNull()
        }
    }

    /**
     * Depth-first: a group yields its first non-empty child text, or an empty string when there is
     * none.
     */
    private fun findText(view: View): String = when (view) {
        is TextView -> view.text.toString()
        is android.view.ViewGroup -> (0 until view.childCount).map { findText(view.getChildAt(it)) }.firstOrNull { it.isNotEmpty() } ?: ""
        else -> ""
    }
    // endregion
}
