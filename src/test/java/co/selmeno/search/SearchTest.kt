/*
 * Drives the search tab from the app's start: text search with debounce and paging, genre chips,
 * and the filter dialog's chips, toggle and two-circle year slider. Test and app share the
 * top-level searchQuery, isSearchEnabled and searchJob, so @Before resets them. Helpers find views
 * afresh from the fragment manager and lists, and feed synthetic MotionEvents through touch. Year
 * labels are read with yearAt; in them secondText holds the range's start and firstText its end.
 */
package co.selmeno.search

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.search.filter.dialog.FilterDialog
import co.selmeno.search.data.model.SearchFilter
import search.filter.adapter.FilterAdapter
import app.search.listeners.isSearchEnabled
import app.search.listeners.searchJob
import app.search.listeners.searchQuery
import co.selmeno.arrangegesture.ArrangeGestureView
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.navigation.model.product.ProductNavigationModel
import co.selmeno.search.data.model.response.search.Search
import co.selmeno.search.presentation.SearchFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import search.filter.adapter.SearchContentAdapter
import testing.AppTest

/** The search tab from the program's start: text search and paging, genre chips, the filter dialog. */
@RunWith(RobolectricTestRunner::class)
class SearchTest : AppTest() {

    /** The search state is kept for the process (top-level values): each test starts as a fresh process. */
    @Before
    fun freshProcess() {
        // These values outlive a test in the same JVM. Resetting them keeps one test's query or
        // job from leaking into the next.
        searchQuery = ""
        isSearchEnabled = false
        searchJob = null
    }

    @Test
    fun typingSearchesAPagedGridThatOpensTheProduct() {
        val activity = startSignedIn()
        val search = openSearch(activity)
        search.binding.searchEditText.setText("the")
        // waitForResults returns only once rows are both in the adapter and laid out.
        val page = waitForResults(search)
        assertEquals(20, page.size)
        assertTrue(page.all { it.title.startsWith("The ") })
        // Results are shown in a three-column grid.
        assertEquals(3, (search.binding.searchContent.layoutManager as GridLayoutManager).spanCount)

        // Pages until more than 20 results have loaded.
        scrollToEnd(search.binding.searchContent) { results(search).size > 20 }
        assertEquals(22, results(search).size)
        // 22 distinct aliases: the second page added no duplicates.
        assertEquals(22, results(search).map { it.alias }.toSet().size)
        // An empty further page ends the paging and keeps the results.
        scrollToEnd(search.binding.searchContent) { search.viewModel.searchState.value.isLastPage }
        // The empty final page sets isLastPage and leaves the 22 rows in place.
        assertEquals(22, search.viewModel.searchState.value.searchList!!.size)

        // Clearing the text searches everything again, with a first page of 20.
        search.binding.searchEditText.setText("")
        waitUntil(what = "everything") { results(search).any { it.title == "Winter Garden" } }
        assertEquals(20, results(search).size)

        val first = results(search).first()
        search.binding.searchContent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        waitUntil(what = "the product page") { activity.navController?.currentDestination?.id == R.id.ProductFragment }
        // The product destination receives the first result's alias.
        assertEquals(first.alias, (activity.navController!!.currentBackStackEntry!!.arguments!!
            .get("navigationModel") as ProductNavigationModel).alias)
    }

    @Test
    fun genreChipsNarrowAndTheFirstOpensTheFilters() {
        val activity = startSignedIn()
        val search = openSearch(activity)
        search.binding.searchEditText.setText("the")
        waitForResults(search)

        // Genre chips toggle: the first click narrows to the six family titles.
        clickChip(search.binding.searchFilter, "Family")
        waitUntil(what = "family films") { results(search).size in 1..19 }
        assertEquals(setOf("The Silent River", "The Red Orchard", "The Paper Crown", "The Long Winter", "The Lantern Keeper",
            "The Stone Garden"), results(search).map { it.title }.toSet())

        // A second click removes the genre, and 20 rows come back.
        clickChip(search.binding.searchFilter, "Family")
        waitUntil(what = "every title again") { results(search).size == 20 }

        // The first chip, titled with R.string.filter, opens the filter dialog.
        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        filterDialog(activity)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun theFilterDialogNarrowsAndItsChipsRemoveThemselves() {
        val activity = startSignedIn()
        val search = openSearch(activity)
        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        val dialog = filterDialog(activity).requireView()
        val rows = dialog.findViewById<RecyclerView>(R.id.filterContent)
        // Country and age chips in the dialog's rows.
        clickChip(rows, "Iran")
        clickChip(rows, "Over 12")
        // The row holding a toggle; clicking its SwitchCompat adds the dubbed filter.
        childWith(rows, R.id.toggle).findViewById<SwitchCompat>(R.id.toggle).performClick()
        val year = childWith(rows, R.id.gestureView)
        val slider = year.findViewById<ArrangeGestureView>(R.id.gestureView)
        // Starts at x = height/2, where these tests treat the first circle's centre, and drags it
        // to 15% of the width.
        drag(slider, slider.height / 2f, slider.width * 0.15f)
        drag(slider, slider.width - slider.height / 2f, slider.width * 0.75f)
        // The start year is read from secondText and the end year from firstText.
        val from = yearAt(year, R.id.secondText)
        val to = yearAt(year, R.id.firstText)
        assertTrue("$from - $to", from in 1998..2010 && to in 2015..2018)
        // The label carries the Solar Hijri year, Gregorian minus 622 or 621 depending on the date
        // in the year. For 2005 that is 1383 or 1384.
        assertTrue(year.findViewById<TextView>(R.id.secondText).text.matches(Regex("$from \\((${from - 622}|${from - 621})\\)")))
        dialog.findViewById<View>(R.id.filterSave).performClick()

        // No title matches all four filters.
        waitUntil(what = "nothing found") { search.binding.searchDescription.visibility == View.VISIBLE }
        assertEquals(app.getString(R.string.search_description_empty), search.binding.searchDescriptionText.text)
        val dubbed = app.getString(R.string.dubbedToFarsi)
        // The chosen filters become removable chips in this order, the year range last.
        assertEquals(listOf("Iran", "Over 12", dubbed, "$from - $to"), chips(search.binding.searchSecondaryFilter))

        // Removing the dubbed chip searches again without it.
        clickChip(search.binding.searchSecondaryFilter, dubbed)
        waitForResults(search)
        assertEquals(listOf("Iran", "Over 12", "$from - $to"), chips(search.binding.searchSecondaryFilter))
        assertEquals(setOf("The Red Orchard", "The Silent River"), results(search).map { it.title }.toSet())

        clickChip(search.binding.searchSecondaryFilter, "Iran")
        waitUntil(what = "other countries") { results(search).any { it.country != "Iran" } }
        // With Iran gone, the age and year filters still hold on every result.
        assertTrue(results(search).all { it.age in 12..14 && it.miladi.toInt() in from..to })
        clickChip(search.binding.searchSecondaryFilter, "Over 12")
        waitUntil(what = "other ages") { results(search).any { it.age !in 12..14 } }
        clickChip(search.binding.searchSecondaryFilter, "$from - $to")
        waitUntil(what = "every year") { results(search).any { it.miladi.toInt() !in from..to } }
        // Once the last chip is gone, the chip row is hidden.
        assertEquals(View.GONE, search.binding.searchSecondaryFilter.visibility)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun theDialogReopensAsChosenAndBackChangesNothing() {
        val activity = startSignedIn()
        val search = openSearch(activity)
        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        var dialog = filterDialog(activity).requireView()
        clickChip(dialog.findViewById(R.id.filterContent), "Iran")
        var slider = dialog.findViewById<ArrangeGestureView>(R.id.gestureView)
        drag(slider, slider.height / 2f, slider.width * 0.15f)
        val from = yearAt(dialog, R.id.secondText)
        val to = yearAt(dialog, R.id.firstText)
        dialog.findViewById<View>(R.id.filterSave).performClick()
        waitForResults(search)

        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        dialog = filterDialog(activity).requireView()
        val rows = dialog.findViewById<RecyclerView>(R.id.filterContent)
        // Reads the active filters from the adapter's differ list, not from laid-out views.
        assertEquals(listOf("Iran"), (rows.adapter as FilterAdapter<*>).filterContentDiffer.currentList
            .mapNotNull { it.data as? SearchFilter.Filter }.filter { it.isActive }.map { it.title })
        assertEquals(from, yearAt(dialog, R.id.secondText))
        slider = dialog.findViewById(R.id.gestureView)
        // From 15% to 25%, the start year moves up by one to five.
        drag(slider, slider.width * 0.15f, slider.width * 0.25f)
        assertTrue(yearAt(dialog, R.id.secondText) in from + 1..from + 5)
        assertEquals(to, yearAt(dialog, R.id.firstText))

        clickChip(rows, "Drama")
        // Back drops the unsaved Drama chip and the slider move.
        dialog.findViewById<View>(R.id.filterBack).performClick()
        waitUntil(what = "the dialog to close") { activity.supportFragmentManager.fragments.none { it is FilterDialog } }
        search.binding.searchEditText.setText("the")
        // Waits for a search on "the" to finish.
        waitUntil(what = "the titles") { results(search).run { isNotEmpty() && all { it.title.startsWith("The ") } } }
        assertTrue(results(search).any { it.title == "The Blue Caravan" })
        // The saved Iran filter still holds after back.
        assertTrue(results(search).all { it.country == "Iran" })
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun theFirstYearDraggedBackToTheStartKeepsTheChosenEnd() {
        val activity = startSignedIn()
        val search = openSearch(activity)
        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        var dialog = filterDialog(activity).requireView()
        // The start year before any drag is the slider's minimum.
        val min = yearAt(dialog, R.id.secondText)
        var slider = dialog.findViewById<ArrangeGestureView>(R.id.gestureView)
        // Whole-pixel steps, so the way back ends exactly at the start.
        val step = (slider.width / 100).toFloat()
        // Integer division before the cast gives whole pixels: a width of 1037 gives step 10, so
        // 40 steps is exactly 400 px.
        drag(slider, slider.height / 2f, slider.height / 2f + 40 * step)
        val from = yearAt(dialog, R.id.secondText)
        drag(slider, slider.width - slider.height / 2f, slider.width * 0.75f)
        val to = yearAt(dialog, R.id.firstText)
        assertTrue("$min - $from - $to", from in min + 5 until to)
        // From 40 steps to -120 steps overshoots past the left end, and the circle stops at the
        // minimum.
        drag(slider, slider.height / 2f + 40 * step, slider.height / 2f - 120 * step)
        assertEquals(min, yearAt(dialog, R.id.secondText))
        assertEquals(to, yearAt(dialog, R.id.firstText))
        dialog.findViewById<View>(R.id.filterSave).performClick()
        waitForResults(search)
        // The saved range shows as one chip.
        assertEquals(listOf("$min - $to"), chips(search.binding.searchSecondaryFilter))

        // Reopened, the first circle is back at the start: the same drag reaches the same year.
        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        dialog = filterDialog(activity).requireView()
        assertEquals(min, yearAt(dialog, R.id.secondText))
        slider = dialog.findViewById(R.id.gestureView)
        // The same drag from the start reaches the same year, so the circle was restored at the
        // start.
        drag(slider, slider.height / 2f, slider.height / 2f + 40 * step)
        assertEquals(from, yearAt(dialog, R.id.secondText))
        assertEquals(to, yearAt(dialog, R.id.firstText))
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun aFurtherPageKeepsTheYearSliderWhereItWas() {
        val activity = startSignedIn()
        val search = openSearch(activity)
        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        val dialog = filterDialog(activity).requireView()
        val slider = dialog.findViewById<ArrangeGestureView>(R.id.gestureView)
        // Whole-pixel steps, so a later drag starts from the circle's own centre.
        val step = (slider.width / 100).toFloat()
        // Moves the start 20 steps, and saving searches with it.
        drag(slider, slider.height / 2f, slider.height / 2f + 20 * step)
        val from = yearAt(dialog, R.id.secondText)
        dialog.findViewById<View>(R.id.filterSave).performClick()
        assertEquals(20, waitForResults(search).size)

        // The reopened dialog's first circle, dragged on from where it was; back keeps the search.
        fun dragOn(): Int {
            clickChip(search.binding.searchFilter, app.getString(R.string.filter))
            val reopened = filterDialog(activity).requireView()
            // The dialog must reopen at the saved year, not at a position from a discarded drag.
            assertEquals(from, yearAt(reopened, R.id.secondText))
            val circles = reopened.findViewById<ArrangeGestureView>(R.id.gestureView)
            // Starts where the circle is now (20 steps on) and drags to 40.
            drag(circles, circles.height / 2f + 20 * step, circles.height / 2f + 40 * step)
            // Back discards this drag.
            reopened.findViewById<View>(R.id.filterBack).performClick()
            waitUntil(what = "the dialog to close") { activity.supportFragmentManager.fragments.none { it is FilterDialog } }
            // Reads the label from the closed dialog's view, which still shows the dragged year.
            return yearAt(reopened, R.id.secondText)
        }
        val onward = dragOn()
        assertTrue("$from - $onward", onward > from)
        scrollToEnd(search.binding.searchContent) { results(search).size > 20 }
        // The next page uses the saved start year, not the discarded one.
        assertTrue(results(search).all { it.miladi.toInt() >= from })
        // Each reopening starts from the saved year, so the same drag gives the same year.
        assertEquals(onward, dragOn())
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun aOneYearRangeWidensWhenItsCircleIsDraggedRight() {
        val activity = startSignedIn()
        val search = openSearch(activity)
        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        val dialog = filterDialog(activity).requireView()
        val slider = dialog.findViewById<ArrangeGestureView>(R.id.gestureView)
        // Whole-pixel steps, so the first circle ends exactly 40 steps on.
        val step = (slider.width / 100).toFloat()
        drag(slider, slider.height / 2f, slider.height / 2f + 40 * step)
        // The start after 40 steps. The second circle is then pushed onto it, giving a one-year
        // range.
        val from = yearAt(dialog, R.id.secondText)
        // The second circle pushed onto the first: one circle, a one-year range.
        drag(slider, slider.width - slider.height / 2f, slider.height / 2f)
        assertEquals(from, yearAt(dialog, R.id.firstText))

        // A new drag rightwards from that circle's left half moves the second year on.
        drag(slider, 40 * step + slider.height / 4f, 70 * step + slider.height / 4f)
        // Dragging the merged circle to the right moves the end year and keeps the start.
        assertEquals(from, yearAt(dialog, R.id.secondText))
        assertTrue(yearAt(dialog, R.id.firstText) > from)
    }

    @Test
    fun typingSearchesAfterThePauseOnceAndAFailedSearchShowsItsError() {
        val search = openSearch(startSignedIn())
        // With only 400 ms between edits the pause never completes, so nothing is searched.
        search.binding.searchEditText.setText("t")
        idle(400)
        search.binding.searchEditText.setText("the silent")
        idle(400)
        assertEquals("nothing searched while typing", "", searchQuery)
        waitForResults(search)
        assertEquals("the silent", searchQuery)
        assertEquals(listOf("The Silent River"), results(search).map { it.title })
        // The same text again searches nothing (the results are not cleared).
        search.binding.searchEditText.setText("the silent")
        // 600 ms is past the pause. The same text starts no new search and keeps the single
        // result.
        idle(600)
        assertEquals(1, results(search).size)

        server.stop()
        // Clears earlier toasts, so the wait sees only this search's error.
        ShadowToast.reset()
        search.binding.searchEditText.setText("winter")
        waitUntil(what = "the error") { ShadowToast.getLatestToast() != null }
        // The error is shown as a toast: the state's message stays null, the spinner is hidden and
        // the results are emptied.
        assertEquals(null, search.viewModel.searchState.value.message)
        assertEquals(View.GONE, search.binding.searchLoading.visibility)
        assertEquals(0, results(search).size)
    }

    @Test
    @Config(qualifiers = "h1200dp")
    fun removingOneCountryKeepsTheOtherAndClearEmptiesTheDialog() {
        val activity = startSignedIn()
        val search = openSearch(activity)
        search.binding.searchEditText.setText("the")
        waitForResults(search)
        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        var rows = filterDialog(activity).requireView().findViewById<RecyclerView>(R.id.filterContent)
        clickChip(rows, "France")
        clickChip(rows, "Turkey")
        filterDialog(activity).requireView().findViewById<View>(R.id.filterSave).performClick()
        // France and Turkey together match 5 titles.
        waitUntil(what = "French and Turkish titles") { results(search).size == 5 }
        assertEquals(setOf("France", "Turkey"), results(search).map { it.country }.toSet())

        // Removing one country keeps the other: 3 Turkish titles.
        clickChip(search.binding.searchSecondaryFilter, "France")
        waitUntil(what = "Turkish titles") { results(search).size == 3 }
        assertEquals(setOf("Turkey"), results(search).map { it.country }.toSet())
        assertEquals(listOf("Turkey"), chips(search.binding.searchSecondaryFilter))

        clickChip(search.binding.searchFilter, app.getString(R.string.filter))
        val dialog = filterDialog(activity).requireView()
        // Clear deactivates every filter in the dialog. The rows are found afresh and read after
        // layout.
        dialog.findViewById<View>(R.id.filterClear).performClick()
        rows = dialog.findViewById(R.id.filterContent)
        waitUntil { !rows.isLayoutRequested }
        assertTrue((rows.adapter as FilterAdapter<*>).filterContentDiffer.currentList
            .mapNotNull { it.data as? SearchFilter.Filter }.none { it.isActive })
        dialog.findViewById<View>(R.id.filterSave).performClick()
        // Saving the cleared dialog searches everything again and hides the chip row.
        waitUntil(what = "every title") { results(search).size == 20 }
        assertTrue(results(search).all { it.title.startsWith("The ") })
        assertEquals(View.GONE, search.binding.searchSecondaryFilter.visibility)
    }

    private fun openSearch(activity: FgApplicationActivity): SearchFragment {
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_search
        var page: SearchFragment? = null
        waitUntil(what = "the search tab and its genres") {
            // The visible nav host is the first NavHostFragment that is not detached.
            val host = activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment && !it.isDetached }
            page = host?.childFragmentManager?.primaryNavigationFragment as? SearchFragment
            // Waits until the fragment is resumed and has more than one chip, meaning the genres
            // have loaded next to the filter chip.
            page?.isResumed == true && page!!.binding.searchFilter.childCount > 1
        }
        return page!!
    }

    /**
     * The adapter's current list, so rows that are not laid out count as well.
     */
    private fun results(search: SearchFragment): List<Search> =
        (search.binding.searchContent.adapter as SearchContentAdapter).sourceList.currentList.map { it.source }

    private fun waitForResults(search: SearchFragment): List<Search> {
        waitUntil(what = "results") { results(search).isNotEmpty() && search.binding.searchContent.childCount > 0 }
        return results(search)
    }

    private fun filterDialog(activity: FgApplicationActivity): FilterDialog {
        waitUntil(what = "the filter dialog") {
            // Waits for a resumed FilterDialog, so its view exists when the caller uses it.
            activity.supportFragmentManager.fragments.any { it is FilterDialog && it.isResumed }
        }
        return activity.supportFragmentManager.fragments.filterIsInstance<FilterDialog>().first()
    }

    /** Runs the main looper through [ms] of the app's time (the typing pause). */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The texts of a chip list's chips, as laid out. */
    private fun chips(list: RecyclerView): List<String> {
        // Waits for pending layout, so childCount and the chips match the data.
        waitUntil { !list.isLayoutRequested }
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.search_filter_btn_text).text.toString() }
    }

    private fun clickChip(list: RecyclerView, title: String) {
        // Only laid-out children are searched, so the chip must be on screen.
        waitUntil(what = "the chip $title") {
            (0 until list.childCount).any { list.getChildAt(it).findViewById<TextView>(R.id.search_filter_btn_text)?.text == title }
        }
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.search_filter_btn_text)?.text == title }
            .findViewById<View>(R.id.search_filter_btn).performClick()
        // Removing the last chip hides the list, which may never lay out again, so a hidden list
        // also ends the wait.
        waitUntil { !list.isLayoutRequested || !list.isShown }
    }

    /** The Gregorian year of a year label ("1998 (1377)"). */
    private fun yearAt(view: View, id: Int) = view.findViewById<TextView>(id).text.split(" ")[0].toInt()

    /**
     * The first laid-out row containing a view with this id.
     */
    private fun childWith(list: RecyclerView, id: Int): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { it.findViewById<View>(id) != null }

    /** Drags the list's content up until [done] holds, as a finger would. */
    private fun scrollToEnd(list: RecyclerView, done: () -> Boolean) {
        // At most 10 swipes. After that it falls back to a plain wait.
        repeat(10) {
            if (done()) return
            val x = list.width / 2f
            // From 90% to 10% of the height moves the content up, toward the end.
            touch(list, x, list.height * 0.9f, x, list.height * 0.1f)
            waitUntil(seconds = 2, what = "the list to settle") { list.scrollState == RecyclerView.SCROLL_STATE_IDLE }
        }
        waitUntil(what = "the next page", done = done)
    }

    /** Drags horizontally from x [from] to x [to] along the middle of the view. */
    private fun drag(view: View, from: Float, to: Float) = touch(view, from, view.height / 2f, to, view.height / 2f)

    private fun touch(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        // Every event shares this down time, so the view sees one gesture.
        val start = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, y: Float, at: Long) {
            val event = MotionEvent.obtain(start, start + at, action, x, y, 0)
            view.dispatchTouchEvent(event)
            event.recycle()
        }
        send(MotionEvent.ACTION_DOWN, x0, y0, 0)
        for (step in 1..20) {
            // 20 moves spaced 16 ms apart, placed along the line: from x 0 to 100, step 5 is at x
            // 25.
            send(MotionEvent.ACTION_MOVE, x0 + (x1 - x0) * step / 20, y0 + (y1 - y0) * step / 20, step * 16L)
        }
        // The up event comes 336 ms after the down.
        send(MotionEvent.ACTION_UP, x1, y1, 21 * 16L)
    }
}
