/*
 * Drives the category tab of the signed-in main activity against the test server, and checks
 * CategoryPresenter's flattening directly. The tall screen qualifier lays out all six cards, so
 * childCount counts every card. top finds the current fragment of the attached nav host. pull
 * triggers SwipeRefreshLayout's private listener through reflection, as a swipe would.
 */
package co.selmeno.category

import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.category.viewmodel.CategoryPresenter
import app.dispatch.CoroutineDispatchers
import app.loading.state.ViewStatus
import category.domain.repository.CategoryRepository
import category.domain.usecase.CategoryUseCase
import co.selmeno.category.data.model.Category
import co.selmeno.category.data.model.Image
import co.selmeno.category.data.model.Object
import co.selmeno.category.presentation.CategoryFragment
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import testing.AppTest

/** The category tab: the menu as cards, refresh and retry, and a card's page. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CategoryTest : AppTest() {

    /**
     * There is one NavHostFragment per tab, and only the current tab's host is attached.
     */
    private fun top(activity: FgApplicationActivity): Fragment? =
        activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment && !it.isDetached }
            ?.childFragmentManager?.primaryNavigationFragment

    private fun categoryTab(activity: FgApplicationActivity): CategoryFragment {
        // Setting the selected item switches tabs as a tap would.
        activity.binding!!.bottomNavigation.selectedItemId = R.id.navigation_category
        waitUntil(what = "the category tab") { (top(activity) as? CategoryFragment)?.isResumed == true }
        return top(activity) as CategoryFragment
    }

    private val CategoryFragment.cards: RecyclerView get() = binding.recyclerView

    /**
     * Titles in child order, taken from laid-out rows only.
     */
    private fun RecyclerView.titles() = (0 until childCount).map { getChildAt(it).findViewById<TextView>(R.id.titleView).text.toString() }

    private fun SwipeRefreshLayout.pull() {
        // isRefreshing is set first, as a real pull does before the listener runs, so the tab
        // later has a spinner to stop.
        isRefreshing = true
        // SwipeRefreshLayout has no public way to fire onRefresh, so its private mListener field
        // is read by reflection. The test depends on that field name.
        javaClass.getDeclaredField("mListener").apply { isAccessible = true }.let { (it.get(this) as SwipeRefreshLayout.OnRefreshListener).onRefresh() }
    }

    @Test
    fun theTabShowsTheMenuAsCardsAndACardOpensItsPage() {
        // Removing the "menu" entry makes the catalog request fail. The removed value is kept so
        // it can be put back.
        val menu = server.section("catalog").remove("menu")
        val activity = startSignedIn()
        val tab = categoryTab(activity)
        // The failure counts as finished once a toast has been shown and the spinner has stopped.
        waitUntil(what = "the error") { ShadowToast.getLatestToast() != null && !tab.binding.root.isRefreshing }
        assertEquals(0, tab.cards.adapter!!.itemCount)

        // Once the server answers again, pulling down retries.
        server.section("catalog").add("menu", menu)
        // After the menu is restored, a pull asks again and gets the six cards.
        tab.binding.root.pull()
        waitUntil(what = "the cards") { tab.cards.childCount == 6 }
        // The cards follow the order of the server's menu.
        assertEquals(listOf("All films", "Dramas", "Documentaries", "All series", "Mystery", "Cartoons"), tab.cards.titles())
        assertEquals(android.view.View.GONE, tab.binding.categoryLoading.visibility)
        val card = tab.cards.getChildAt(1)
        // The divider of the second card is given a GradientDrawable background.
        assertTrue(card.findViewById<android.view.View>(R.id.itemDivider).background is GradientDrawable)
        // Images load asynchronously, so the test waits for the drawable.
        waitUntil(what = "the card's image") { card.findViewById<android.widget.ImageView>(R.id.imageView).drawable != null }

        card.performClick()
        // A card opens a structure page that stays inside the category tab's graph, as the next
        // check shows.
        waitUntil(what = "the tag's page") { (top(activity) as? StructurePageFragment)?.let { it.isResumed && it.adapter.itemCount > 0 } == true }
        val page = top(activity) as StructurePageFragment
        assertEquals(R.id.navigation_category, activity.navController!!.graph.id)
        // The first row of the tag's page lists the auto-filter aliases in the server's order.
        assertEquals(listOf("/the-long-road", "/winter-garden", "/house-of-clocks"), page.adapter.getItem(0).autoFilterList!!.map { it.alias })

        // Back returns to the cards, and the first card, All films, opens the structure page with
        // alias "movie".
        activity.onBackPressed()
        waitUntil { (top(activity) as? CategoryFragment)?.isResumed == true }
        (top(activity) as CategoryFragment).cards.let { waitUntil { it.childCount == 6 }; it.getChildAt(0).performClick() }
        waitUntil(what = "the films page") { (top(activity) as? StructurePageFragment)?.let { it.isResumed && it.adapter.itemCount > 0 } == true }
        assertEquals("movie", (top(activity) as StructurePageFragment).structureAlias)
    }

    @Test
    fun theMenuIsFlattenedToItsCategoriesObjectsInOrder() {
        // A repository that fails if it is asked shows that onResponse alone fills the state,
        // without any request.
        val presenter = CategoryPresenter(CoroutineDispatchers(kotlinx.coroutines.Dispatchers.IO, kotlinx.coroutines.Dispatchers.Main), CategoryUseCase(object : CategoryRepository { override fun getCategory() = error("not asked") }))
        fun obj(title: String) = Object(title, arrayListOf(Image("/images/$title.png")), null, title)
        // Categories a with objects 1 and 2, b with none, and c with 3 flatten to 1, 2, 3. The
        // empty category adds nothing.
        presenter.onResponse(arrayListOf(Category("a", null, arrayListOf(obj("1"), obj("2"))), Category("b", null, arrayListOf()),
            Category("c", null, arrayListOf(obj("3")))), ViewStatus.SUCCESS, "ACTION_CATEGORY")
        assertEquals(listOf("1", "2", "3"), presenter.categoryState.value.categoryList!!.map { it.title })
        assertEquals(ViewStatus.SUCCESS, presenter.categoryState.value.viewStatus)

        // An empty menu or an answer of another shape leaves the list as it was.
        presenter.onResponse(arrayListOf<Category>(), ViewStatus.SUCCESS, "ACTION_CATEGORY")
        // Neither an empty list nor a list of strings replaces the three objects already held.
        presenter.onResponse(arrayListOf("x"), ViewStatus.SUCCESS, "ACTION_CATEGORY")
        assertEquals(3, presenter.categoryState.value.categoryList!!.size)
        // A new presenter's list is null before any response.
        assertNull(CategoryPresenter(presenter.dispatcher, presenter.categoryUseCase).categoryState.value.categoryList)
    }
}
