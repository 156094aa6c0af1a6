/*
 * Drives kids mode through the app under Robolectric and checks what it shows and stores. Helpers
 * find the page on top of the first attached navigation host, wait until it is resumed and ready,
 * walk the view tree for lists backed by BaseProductAdapter, and click items by alias or title.
 * Most tests write kidsState to the preferences before a signed-in start, so the app starts in
 * kids mode. The last two call the tag check and the arithmetic gate directly.
 */
package co.selmeno.homepage.kids

import android.app.Dialog
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.homepage.hasRestrictedTag
import app.kids.purchase.dialog.startArithmeticChallenge
import app.state.global.GlobalStateManager
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.homepage.data.model.response.model.Tag
import co.selmeno.homepage.presentation.homePage.StructurePageFragment
import co.selmeno.homepage.presentation.kidsPage.KidsCharacterFragment
import co.selmeno.homepage.presentation.kidsPage.KidsHomeFragment
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment
import co.selmeno.navigation.model.player.PlayerNavigationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testing.AppTest
import ui.homepage.adapter.BaseProductAdapter

/** Kids mode: the who-is-watching dialog, the kids pages, the play check and the parental gates. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h3000dp")
class KidsModeTest : AppTest() {

    private val prefs get() = app.getSharedPreferences("FilmgardiApplication", Context.MODE_PRIVATE)

    /**
     * The page the user sees: the primary fragment of the first NavHostFragment that is not
     * detached, or null when there is none.
     */
    private fun top(activity: FgApplicationActivity): Fragment? =
        activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment && !it.isDetached }
            ?.childFragmentManager?.primaryNavigationFragment

    /**
     * Waits until the top page is a resumed T that passes ready, using T's name in the wait's
     * description; top is read again for the return.
     */
    private inline fun <reified T : Fragment> await(activity: FgApplicationActivity, crossinline ready: (T) -> Boolean = { true }): T {
        waitUntil(what = T::class.simpleName!!) { (top(activity) as? T)?.let { it.isResumed && ready(it) } == true }
        return top(activity) as T
    }

    /** Kids mode as a restart with kidsState stored finds it. */
    private fun startInKidsMode(phone: String = "9121111111", kidsState: Int = 37): Pair<FgApplicationActivity, KidsHomeFragment> {
        // commit finishes the write before returning, so the start below already finds kidsState.
        prefs.edit().putInt("kidsState", kidsState).commit()
        val activity = startSignedIn(phone)
        return activity to await<KidsHomeFragment>(activity) { it.adapter.itemCount > 0 }
    }

    /**
     * Depth-first: a matching list is still searched for nested lists, and a view that is not a
     * ViewGroup adds nothing more.
     */
    private fun lists(view: View): List<RecyclerView> =
        (if (view is RecyclerView && view.adapter is BaseProductAdapter) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { lists(g.getChildAt(it)) } } ?: emptyList())

    /** The items (alias, or title of a tag item) of the item lists shown under [root]. */
    private fun items(root: View) = lists(root).flatMap { list ->
        (list.adapter as BaseProductAdapter).let { a -> (0 until a.itemCount).map { a.getItem(it).alias?.ifBlank { null } ?: a.getItem(it).title } }
    }

    /**
     * Clicks the first item in walk order whose alias or title equals item, both compared as they
     * are, so a blank alias still lets the title match. Only a laid-out row has a holder, which
     * the tall screen of the class configuration helps with; an item found in no list fails,
     * listing the items found.
     */
    private fun click(root: View, item: String) {
        for (list in lists(root)) {
            val adapter = list.adapter as BaseProductAdapter
            val position = (0 until adapter.itemCount).firstOrNull { adapter.getItem(it).alias == item || adapter.getItem(it).title == item }
            // let { } turns the Boolean from performClick into Unit so it can be returned here.
            if (position != null) return list.findViewHolderForAdapterPosition(position)!!.itemView.performClick().let { }
        }
        error("no item $item in ${items(root)}")
    }

    /**
     * The wait needs the view to be shown; the returned dialog is the last showing one that merely
     * holds it.
     */
    private fun dialogWith(id: Int): Dialog {
        waitUntil(what = "a dialog with ${app.resources.getResourceEntryName(id)}") {
            ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id)?.isShown == true }
        }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }
    }

    /**
     * Operands 7 and 8 give 56, or 57 for a wrong answer. Setting the text is the whole answer:
     * the gate reacts to the typed text, as the last test shows.
     */
    private fun Dialog.answer(right: Boolean) {
        val product = findViewById<TextView>(R.id.first_operand).text.toString().toInt() *
            findViewById<TextView>(R.id.second_operand).text.toString().toInt()
        findViewById<EditText>(R.id.result).setText((if (right) product else product + 1).toString())
    }

    @Test
    fun theKidsButtonsAgeOpensThatKidsHomeAndARestartReturnsToIt() {
        val activity = startSignedIn()
        val home = await<StructurePageFragment>(activity) { it.adapter.itemCount > 0 }
        val kidsButton = home.getHomePageBinding().topPanel.binding.kidsLayout
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            kidsButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0f, 0f, 0))
        }
        val dialog = dialogWith(R.id.kidButton)
        dialog.findViewById<View>(R.id.parentButton).performClick()
        dialogWith(R.id.age7_9).findViewById<View>(R.id.age7_9).performClick()

        val kids = await<KidsHomeFragment>(activity) { it.adapter.itemCount > 0 }
        assertEquals(listOf("Characters", "For ages 7 to 9", "Cartoons"), (0 until kids.adapter.itemCount).map { kids.adapter.getItem(it).mainTitle })
        assertEquals(app.getString(R.string.age_range_7_9), kids.getKidsPageBinding().titleText.text)
        // Picking ages 7 to 9 stores 79, which the restart below finds.
        assertEquals(79, prefs.getInt("kidsState", 0))
        assertEquals(View.GONE, activity.binding!!.bottomNavigation.visibility)

        // The preferences are left alone, so coming back to the 7–9 home depends on the stored
        // kidsState.
        val restarted = startSignedIn()
        val again = await<KidsHomeFragment>(restarted) { it.adapter.itemCount > 0 }
        assertEquals(app.getString(R.string.age_range_7_9), again.getKidsPageBinding().titleText.text)
        assertTrue(items(again.requireView()).contains("/robo-friends"))
    }

    @Test
    fun aSeriesOpensWithItsSeasonStripAndEachSeasonsEpisodes() {
        val (activity, kids) = startInKidsMode()
        click(kids.requireView(), "/bunny-and-fox")
        // The value is indexed by season number, 1 and 2: it has two entries and one of them is at
        // 2.
        val series = await<KidsSeriesFragment>(activity) { it.productsLiveData.value?.size == 2 }
        assertEquals("Bunny and Fox", series.binding.title.text)
        assertEquals(2, series.binding.seriesSeasonList.adapter!!.itemCount)
        assertEquals(listOf("/bunny-and-fox-s1-e1", "/bunny-and-fox-s1-e2", "/bunny-and-fox-s1-e3"), series.productsLiveData.value!![1]!!.map { it.alias })
        assertEquals(listOf("/bunny-and-fox-s2-e1", "/bunny-and-fox-s2-e2"), series.productsLiveData.value!![2]!!.map { it.alias })
        waitUntil(what = "the first season's episodes") { items(series.binding.viewPagerMain).size == 3 }
    }

    @Test
    fun aCharacterOpensWithTheItemsOfItsTag() {
        // kidsState 79, as the 7–9 pick stores, gives a home that lists the character Fox.
        val (activity, kids) = startInKidsMode(kidsState = 79)
        click(kids.requireView(), "Fox")
        val character = await<KidsCharacterFragment>(activity) { items(it.requireView()).isNotEmpty() }
        assertEquals(listOf("/bunny-and-fox"), items(character.requireView()))
        assertEquals("Fox ${app.getString(R.string.find)}", character.binding.textMain.text)
        assertEquals(View.VISIBLE, character.binding.recyclerViewMain.visibility)
        assertEquals(View.GONE, character.binding.loadingImageLayout.visibility)
        click(character.requireView(), "/bunny-and-fox")
        await<KidsSeriesFragment>(activity) { it.viewModel.productState.value.product != null }

        // Coming back (the series poster still loading), the page asks for its tag's items anew, from the first page.
        activity.onBackPressed()
        val again = await<KidsCharacterFragment>(activity) { items(it.requireView()).isNotEmpty() }
        assertEquals(listOf("/bunny-and-fox"), items(again.requireView()))
        // The series poster's late load finds its page gone and paints nothing.
        val back = System.nanoTime()
        // Nothing is asserted after this; the test only gives the late load over a second to run
        // against the page that is gone.
        waitUntil { System.nanoTime() - back > 1_000_000_000 }
    }

    @Test
    fun playingChecksTheItemsSalesTypeAgainstTheUsersRestrictions() {
        val (activity, kids) = startInKidsMode(phone = "9123333333")
        // Premium is not among this user's plans: the purchase dialog, whose button leads to the gate.
        click(kids.requireView(), "/paper-kites")
        val purchase = dialogWith(R.id.purchaseButton)
        // The pause below starts here; 600 ms outlasts the 500 ms spacing, so the gate the button
        // opens is not held back.
        val shown = System.nanoTime()
        waitUntil { System.nanoTime() - shown > 600_000_000 } // a dialog opens at most every 500 ms
        purchase.findViewById<View>(R.id.purchaseButton).performClick()
        val gate = dialogWith(R.id.first_operand)
        gate.answer(right = true)
        waitUntil(what = "the gate to close") { !gate.isShowing }
        // A right answer closes the gate and leaves the user on the kids page.
        assertEquals(R.id.KidsFragment, activity.navController!!.currentDestination!!.id)

        // The kids plan is: the episode plays.
        click(kids.requireView(), "/bunny-and-fox")
        val series = await<KidsSeriesFragment>(activity) { items(it.binding.viewPagerMain).isNotEmpty() }
        click(series.binding.viewPagerMain, "/bunny-and-fox-s1-e1")
        waitUntil(what = "the player") { activity.navController!!.currentDestination!!.id == R.id.PlayerFragment }
        assertEquals("/bunny-and-fox-s1-e1", (activity.navController!!.currentBackStackEntry!!.arguments!!.get("navigationModel") as PlayerNavigationModel).alias)
    }

    @Test
    fun leavingKidsModeTakesTheRightAnswerToTheGate() {
        val (activity, kids) = startInKidsMode()
        activity.onBackPressed()
        val gate = dialogWith(R.id.kids_exit)
        gate.answer(right = false)
        // Its condition holds at once, so the wait helper gets one turn before the dialog is
        // checked.
        waitUntil { true }
        assertTrue(gate.isShowing)
        // The wrong answer keeps the gate open and leaves kidsState at the starting 37.
        assertEquals(37, prefs.getInt("kidsState", 0))

        gate.answer(right = true)
        // KidsHomeFragment also passes as a StructurePageFragment, so it is excluded in order to
        // wait for the normal home.
        val home = await<StructurePageFragment>(activity) { it !is KidsHomeFragment && it.adapter.itemCount > 0 }
        // The default of -1 makes a missing key fail: leaving stores 0 rather than removing
        // kidsState.
        assertEquals(0, prefs.getInt("kidsState", -1))
        assertEquals("homepage", home.structureAlias)
        assertEquals(View.VISIBLE, activity.binding!!.bottomNavigation.visibility)
    }

    @Test
    fun theTagCheckAllowsAnItemOnlyByAPlanTheUserHas() {
        // Each tid, null included, goes into its own Tag; true means the item is allowed.
        fun allowed(vararg tids: String?) = hasRestrictedTag(ArrayList(tids.map { Tag(tid = it) }))
        // With rct 18 and 21, an item passes when one of its tids is among them, as 21 is; 24
        // alone fails.
        GlobalStateManager.applyToken(jwt("suid" to "1", "rct" to listOf(18, 21)))
        assertTrue(allowed("24", "21"))
        assertFalse(allowed("24"))
        assertFalse("a tid that is no number matches nothing", allowed("kids", null))
        assertTrue("an item without sales types", hasRestrictedTag(null) && allowed())
        GlobalStateManager.applyToken(jwt("suid" to "1"))
        assertTrue("a user without restrictions", allowed("24"))
    }

    @Test
    fun theGateRunsItsTaskOnlyForTheProductOfSixToNine() {
        val first = TextView(app)
        val second = TextView(app)
        val result = EditText(app)
        var passed = 0
        startArithmeticChallenge(first, second, result) { passed++ }
        val a = first.text.toString().toInt()
        val b = second.text.toString().toInt()
        assertTrue(a in 6..9 && b in 6..9)
        // Empty text, a non-number, the product plus one and a number past Int range must all
        // leave the task unrun.
        for (wrong in listOf("", "x", (a * b + 1).toString(), "99999999999")) result.setText(wrong)
        assertEquals(0, passed)
        // Only the exact product, such as 54 for 6 and 9, runs it, and runs it once.
        result.setText((a * b).toString())
        assertEquals(1, passed)
    }
}
