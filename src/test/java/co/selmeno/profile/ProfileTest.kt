/*
 * Drives the profile tab from the app's start against a stub server, checking the menu, settings,
 * the password and name dialogs, transactions with paging, favourites, continue watching, logout,
 * sub-profile exit and the web pages. Helpers row, settings, press and shown fetch views freshly
 * on each call, because back navigation recreates fragment views. Tests check server state
 * directly through call() with stored tokens. The last test restarts the server with two-second
 * tokens to exercise renewal and refusal.
 */
package co.selmeno.profile

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry
import androidx.test.runner.lifecycle.Stage
import app.profile.edit.ProfileEditDialog
import app.profile.types.ProfileMenuItem
import app.state.global.GlobalStateManager
import co.selmeno.authentication.presentation.AuthenticationActivity
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.product.presentation.ProductFragment
import co.selmeno.profile.presentation.ProfileFragment
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchFragment
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchTutorialFragment
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment
import co.selmeno.profile.presentation.fragments.favourite.FavouriteTutorialFragment
import co.selmeno.profile.presentation.fragments.setting.SettingFragment
import co.selmeno.profile.presentation.fragments.transaction.TransactionFragment
import co.selmeno.profile.presentation.fragments.user.UserFragment
import co.selmeno.webview.presentation.WebViewFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.gson.JsonParser
import stubs.server.StubServer
import java.nio.file.Files
import java.nio.file.Paths
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The profile tab and its screens, from the program's start. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : ProfileAppTest() {

    /**
     * Scrolling and settling first makes the holder exist. The !! fails if the position never gets
     * laid out.
     */
    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        settle(100)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Clicking the profile header opens settings; screen() infers SettingFragment from the return
     * type.
     */
    private fun settings(profile: ProfileFragment): SettingFragment {
        profile.binding.profileHeader.performClick()
        return screen()
    }

    /** The normal setting row whose button reads [button]. */
    private fun SettingFragment.press(button: String) {
        // Walks every adapter position and clicks the first visible button with the given text.
        // firstNotNullOf throws if no row has such a button.
        val list = requireView().findViewById<RecyclerView>(R.id.setting_list)
        (0 until list.adapter!!.itemCount).firstNotNullOf { position ->
            list.row(position).findViewById<Button>(R.id.setting_button)?.takeIf { it.isShown && it.text == button }
        }.performClick()
        // Gives the click's navigation or dialog time to appear before the caller looks for it.
        settle(200)
    }

    @Test
    fun theProfileShowsTheTokensClaimsAndAPullRenewsTheToken() {
        val profile = openProfile()
        with(profile.binding) {
            assertEquals("Sara Ahmadi", profileName.text.toString())
            assertEquals("45 days left of your Gold plan", profileSubscriptionDetails.text.toString())
            assertEquals("Version 1.0 Website", profileVersion.text.toString())
            // Each menu row must show exactly one text, read in adapter order.
            assertEquals(
                listOf("Favourites", "Continue watching", "Account settings", "Frequently asked questions", "Contact us", "Log out"),
                (0 until profileList.adapter!!.itemCount).map { texts(profileList.row(it)).single() })
        }
        // The name changes elsewhere; a pull renews the token, which carries it.
        val before = storedToken()
        // Changes the name on the server with the current token. The app sees the change only
        // through a renewed token.
        assertEquals(200, call("POST", "/shenaseh/api/v2/user/edit", before, """{"name":"Sara Ahmadi-Rad"}""").first)
        // Pull-to-refresh is what renews the token.
        pull(profile.binding.root)
        waitUntil(what = "the new name") { profile.binding.profileName.text.toString() == "Sara Ahmadi-Rad" }
        // A new token was stored, and the spinner has ended (next assert).
        assertNotEquals(before, storedToken())
        assertEquals(false, profile.binding.root.isRefreshing)
    }

    @Test
    fun settingsChangeThePasswordForTheNextSignIn() {
        val settings = settings(openProfile())
        assertTrue(texts(settings.requireView()).containsAll(listOf("Phone number", "9121111111")))
        // Row 0's description is the phone number.
        assertEquals("9121111111", settings.requireView().findViewById<RecyclerView>(R.id.setting_list).row(0)
            .findViewById<TextView>(R.id.setting_description_inner).text.toString())
        settings.press("Change")
        // Exactly one ProfileEditDialog must be open.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<ProfileEditDialog>().single()
        val input = dialog.dialog!!.findViewById<EditText>(R.id.profile_edit_edit_text)
        val save = dialog.dialog!!.findViewById<Button>(R.id.profile_edit_submit)
        assertEquals("New password", dialog.dialog!!.findViewById<TextView>(R.id.profile_edit_title).text.toString())

        // Three characters, below the server's six-character minimum. The dialog stays open with
        // the server's message.
        input.setText("abc")
        save.performClick()
        waitUntil(what = "the server's message") { lastMessage() == "A password needs at least 6 characters" }
        assertTrue(dialog.isAdded)

        // Ten characters, accepted, and the dialog closes.
        input.setText("winter2026")
        save.performClick()
        waitUntil(what = "the dialog to close") { !dialog.isAdded }
        assertEquals("Your password was changed", lastMessage())
        // Signs in through the API with the new password, outside the app.
        val (status, _) = call("POST", "/shenaseh/api/v2/auth/step-two", json = """{"phone":"9121111111","password":"winter2026"}""")
        assertEquals(200, status)
    }

    @Test
    fun theUserScreenSavesTheNameAndKeepsAPickedImage() {
        settings(openProfile()).press("Edit")
        val user = screen<UserFragment>()
        assertEquals("Sara Ahmadi", user.binding.userName.text.toString())

        // A blank name is refused by the server.
        user.binding.userName.setText(" ")
        user.binding.userSaveButton.performClick()
        waitUntil(what = "the server's message") { lastMessage() == "Enter a name" }

        user.binding.userName.setText("Sara Rad")
        user.binding.userSaveButton.performClick()
        // The new name reaches GlobalStateManager only through the renewed token.
        waitUntil(what = "the renewed token") { GlobalStateManager.state.name == "Sara Rad" }
        assertEquals("Your name was changed", lastMessage())
        // The next sign-in's token carries the new name.
        val (status, answer) = call("POST", "/shenaseh/api/v2/auth/step-two", json = """{"phone":"9121111111","password":"sara1234"}""")
        assertEquals(200, status)
        // claims() reads the token's claims from the sign-in answer, which must carry the new
        // name.
        assertTrue(claims(answer).contains("\"name\":\"Sara Rad\""))

        // The picture is picked in another app and kept on the device only.
        user.binding.userImage.performClick()
        // The image click starts a chooser for a result.
        val chooser = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.action)
        val picked = Uri.parse("content://media/external/images/media/7")
        // Hands a picked content URI back as if another app had returned it.
        shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, Intent().setData(picked))
        settle(200)
        assertEquals("Your picture was changed", lastMessage())
        // The picture is kept only under "fgUserImage" in shared preferences.
        assertEquals(picked.toString(), user.sharedPreferences.getString("fgUserImage", null))
    }

    @Test
    fun transactionsPageWithPersianDatesAndGroupedPrices() {
        settings(openProfile()).press("Show")
        val transactions = screen<TransactionFragment>()
        val list = transactions.binding.transactionList
        // The first page holds 20 transactions.
        waitUntil(what = "the first page") { list.adapter!!.itemCount == 20 }
        // The newest: Gold, 20 Nov 2026 (29 Aban 1405), paid.
        assertEquals(listOf("Paid", "1405/8/29", "Gold", "459,000 Toman"), texts(list.row(0)))
        // Row 4, the fifth, is an unpaid one.
        assertEquals("Not paid", texts(list.row(4))[0])
        // Scrolling to the end loads the second and last page.
        list.row(19)
        // Scrolling to row 19 loads a second page of 2, making 22.
        waitUntil(what = "the second page") { list.adapter!!.itemCount == 22 }
        // Scrolling to the last row must not fetch a third page: the count stays 22.
        list.row(21)
        settle()
        assertEquals(22, list.adapter!!.itemCount)
        // A pull starts over from the first page.
        pull(transactions.binding.root)
        // A pull replaces the list with the first page again.
        waitUntil(what = "the reload") { list.adapter!!.itemCount == 20 }
    }

    /** The view of [id] on the screen of type [T] (not a binding the fragment kept). */
    private inline fun <reified T : androidx.fragment.app.Fragment, V : View> shown(id: Int): V =
        screen<T>().requireView().findViewById(id)

    /**
     * The alias the product screen was opened with, read from its "navigationModel" argument.
     */
    private fun ProductFragment.alias() =
        requireArguments().getParcelable<co.selmeno.navigation.model.product.ProductNavigationModel>("navigationModel")!!.alias

    @Test
    fun favouritesOpenTheirProductAndTheTutorial() {
        openProfile().onMenuItemSelected(ProfileMenuItem.FAVOURITE)
        // A var, because the list is looked up again after back recreates the favourites view.
        var grid = shown<FavouriteFragment, RecyclerView>(R.id.favourite_list)
        waitUntil(what = "the watch list") { grid.adapter?.itemCount == 3 }
        assertEquals(listOf("Winter Garden"), texts(grid.row(0)))
        assertEquals(listOf("House of Clocks"), texts(grid.row(1)))
        // The third item opens the product with the /night-signal alias.
        grid.row(2).performClick()
        val product = screen<ProductFragment>()
        assertEquals("/night-signal", product.alias())
        // The product page takes it off the watch list; back on the list, it is gone and another title opens.
        waitUntil(what = "the watch state") { product.viewModel.pusheState.value.isFavorite == true }
        // The click on the product's castBinding root removes the title from the watch list.
        product.binding.castBinding.root.performClick()
        waitUntil(what = "the remove") { product.viewModel.pusheState.value.isFavorite == false }
        activity.onBackPressedDispatcher.onBackPressed()
        // A fresh lookup, since the earlier list view belongs to the destroyed view.
        grid = shown<FavouriteFragment, RecyclerView>(R.id.favourite_list)
        waitUntil(what = "the shorter list") { grid.adapter?.itemCount == 2 }
        // With the third title gone, row 1 is still the second title.
        grid.row(1).performClick()
        assertEquals("/house-of-clocks", screen<ProductFragment>().alias())
        activity.onBackPressedDispatcher.onBackPressed()
        // The tutorial entry opens the tutorial screen, and back returns to favourites.
        shown<FavouriteFragment, View>(R.id.favourite_tutorial).performClick()
        screen<FavouriteTutorialFragment>()
        activity.onBackPressedDispatcher.onBackPressed()
        screen<FavouriteFragment>()
    }

    @Test
    fun continueWatchingShowsProgressAndOpensTheProduct() {
        openProfile().onMenuItemSelected(ProfileMenuItem.CONTINUE_WATCH)
        var list = shown<ContinueWatchFragment, RecyclerView>(R.id.continue_watch_list)
        waitUntil(what = "the list") { list.adapter?.itemCount == 2 }
        val first = list.row(0)
        assertEquals("House of Clocks - S1 E2", first.findViewById<TextView>(R.id.continue_watch_title).text.toString())
        // 1260 s of a 46-minute episode.
        val progress = first.findViewById<android.widget.ProgressBar>(R.id.continue_watch_progress)
        // 1260 s of a 46-minute (2760 s) episode is 45.65%, and the bar shows 45.
        assertEquals(45, progress.progress)
        assertTrue(progress.isShown)
        first.performClick()
        assertEquals("/house-of-clocks-s1-e2", screen<ProductFragment>().alias())
        activity.onBackPressedDispatcher.onBackPressed()
        shown<ContinueWatchFragment, View>(R.id.continue_watch_tutorial).performClick()
        screen<ContinueWatchTutorialFragment>()
        // Back from the guide, the rows are there again and open their product.
        activity.onBackPressedDispatcher.onBackPressed()
        // Found again after back, as with favourites.
        list = shown<ContinueWatchFragment, RecyclerView>(R.id.continue_watch_list)
        waitUntil(what = "the list again") { list.adapter?.itemCount == 2 }
        assertTrue(list.row(1).findViewById<View>(R.id.continue_watch_progress).isShown)
        list.row(1).performClick()
        screen<ProductFragment>()
    }

    @Test
    fun logoutLandsOnSignInAndEndsTheToken() {
        val profile = openProfile()
        val token = storedToken()
        profile.onMenuItemSelected(ProfileMenuItem.LOGOUT)
        // Logout starts the sign-in activity, finishes this one and clears the stored token.
        assertTrue(nextStartedActivity().startsActivity(AuthenticationActivity::class.java))
        assertTrue(activity.isFinishing)
        assertEquals(null, storedToken())
        // The server no longer renews the old token.
        assertEquals(401, call("POST", "/shenaseh/api/v2/token/refresh", token).first)
    }

    @Test
    fun logoutAfterTheScreenIsRecreatedStillLandsOnSignIn() {
        openProfile()
        activity.recreate()
        // Waits for a resumed FgApplicationActivity that is not the old instance.
        waitUntil(what = "the recreated activity") {
            ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
                .any { it is FgApplicationActivity && it !== activity }
        }
        // Reassigns the shared activity, so screen() and the asserts use the recreated instance.
        activity = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)
            .first { it is FgApplicationActivity } as FgApplicationActivity
        // The recreated screen starts on the home tab: back to the profile.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.navigation_profile
        // Logout must still work from the new activity's profile fragment.
        screen<ProfileFragment>().onMenuItemSelected(ProfileMenuItem.LOGOUT)
        assertTrue(nextStartedActivity().startsActivity(AuthenticationActivity::class.java))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun leavingASubProfileStoresTheAccountsToken() {
        val profile = openProfile("9123333333")
        // Switches to sub-profile 2001 through the API.
        val (_, body) = call("POST", "/shenaseh/api/v2/token/change", storedToken(), """{"suid":"2001"}""")
        // Pulls access_token out of the JSON body.
        val kian = Regex("\"access_token\":\"([^\"]+)\"").find(body)!!.groupValues[1]
        // The token is both stored and applied to the global state, as a switch made in the app
        // would be.
        storeToken(kian)
        GlobalStateManager.applyToken("Bearer $kian")
        waitUntil(what = "the sub-profile") { profile.binding.profileName.text.toString() == "Kian" }

        profile.onMenuItemSelected(ProfileMenuItem.LOGOUT_PROFILE)
        // Leaving the sub-profile restores the account's token, whose user id is 1003.
        waitUntil(what = "the account's token") { GlobalStateManager.state.userId == "1003" }
        assertEquals("Nasrin Moradi", profile.binding.profileName.text.toString())
        // The stored token is no longer the sub-profile's.
        assertNotEquals(kian, storedToken())
    }

    @Test
    fun faqAndContactRowsOpenTheirPagesInTheWebView() {
        val list = openProfile().binding.profileList
        // Row 3 is the FAQ entry and row 4 the contact entry.
        list.row(3).performClick()
        val faq = screen<WebViewFragment>()
        assertEquals(server.url() + "/", shadowOf(faq.binding.webView).lastLoadedUrl)
        // The server's root page is the FAQ text, so the loaded URL leads to it.
        assertTrue(call("GET", "/").second.contains("How do I buy a subscription?"))
        activity.onBackPressedDispatcher.onBackPressed()
        screen<ProfileFragment>().binding.profileList.row(4).performClick()
        assertEquals(server.url() + "/contact/", shadowOf(screen<WebViewFragment>().binding.webView).lastLoadedUrl)
    }

    @Test
    fun aUserWithNothingYetSeesTheEmptyScreens() {
        // This account has no favourites and no viewing history.
        openProfile("9122222222").onMenuItemSelected(ProfileMenuItem.FAVOURITE)
        val favourites = screen<FavouriteFragment>()
        waitUntil(what = "the empty favourites") { favourites.binding.favouriteCaption.isShown }
        // The adapter may still be null when nothing loaded, which counts as 0.
        assertEquals(0, favourites.binding.listView.adapter?.itemCount ?: 0)
        activity.onBackPressedDispatcher.onBackPressed()
        screen<ProfileFragment>().onMenuItemSelected(ProfileMenuItem.CONTINUE_WATCH)
        val continueWatch = screen<ContinueWatchFragment>()
        waitUntil(what = "the empty list") { continueWatch.binding.continueWatchCaption.isShown }
    }

    @Test
    fun aServerThatCannotBeReachedLeavesTheEmptyTransactionScreen() {
        val settings = settings(openProfile())
        // Stopping the server before the press makes the transaction load fail.
        server.stop()
        settings.press("Show")
        val transactions = screen<TransactionFragment>()
        waitUntil(what = "the empty screen") { transactions.binding.transactionEmpty.isShown }
        assertEquals(0, transactions.binding.transactionList.adapter!!.itemCount)
        // The failure leaves the empty view, no rows and no spinner.
        assertEquals(false, transactions.binding.root.isRefreshing)
    }

    @Test
    fun anExpiredTokenIsRenewedAndARefusedOneLeadsToSignIn() {
        // A server whose tokens last two seconds.
        val data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).asJsonObject
        // Token lifetime set to 2 seconds in a copy of the stub data.
        data.addProperty("tokenSeconds", 2)
        val file = Files.createTempFile("data", ".json").apply { Files.writeString(this, data.toString()) }
        // Restarts on port 0 with the new data and points the app's URLs at it, all before
        // openProfile so the app uses this server.
        server.stop()
        server = StubServer.start(0, file)
        System.setProperty("gateway.url", server.url())
        System.setProperty("site.url", server.url())

        val settings = settings(openProfile())
        val expired = storedToken()
        // Sleeps past the 2-second lifetime in real time, so the stored token is expired.
        Thread.sleep(2500)
        // The transaction load meets the expired token, and the app renews it before the first
        // page arrives.
        settings.press("Show")
        val transactions = screen<TransactionFragment>()
        waitUntil(what = "the first page") { transactions.binding.transactionList.adapter!!.itemCount == 20 }
        assertNotEquals(expired, storedToken())

        // The session ends on the server: the renewal is refused, and the app signs out.
        call("GET", "/shenaseh/api/v2/auth/logout", storedToken())
        // The session was ended on the server, and after expiry the renewal is refused.
        Thread.sleep(2500)
        // The refused renewal sends the app to sign-in and clears the token.
        pull(transactions.binding.root)
        assertTrue(nextStartedActivity().startsActivity(AuthenticationActivity::class.java))
        assertEquals(null, storedToken())
        // Removes the temporary data file.
        Files.delete(file)
    }
}
