/*
 * Each test walks the app from the profile into WebViewFragment against the server started for the
 * test and checks four things: what the web view loads, which payment handler the app.market
 * property picks, where a plan link or a bill link leads, and what the referral page's JavaScript
 * bridge does. openSubscription is the shared way in, and tests that go back and call it again get
 * a new fragment each time. installMarket makes a market app look installed and bindable.
 * transactions reads the account's payments, so a test can compare them before and after a
 * purchase attempt.
 */
package co.selmeno.webview

import android.app.Application
import android.app.Service
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.KeyEvent
import app.navigation.result.ResultStatus
import app.payment.billing.BazaarPaymentGateway
import app.payment.billing.DisabledPaymentHandler
import app.payment.billing.MarketPaymentHandler
import app.payment.callbacks.PaymentCallbacks
import app.profile.types.ProfileMenuItem
import app.share.bridge.JavascriptBridge
import app.state.global.GlobalStateManager
import app.subscription.webview.CallbackRegistrar
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.payment.model.PaymentInfo
import co.selmeno.profile.ProfileAppTest
import co.selmeno.profile.presentation.ProfileFragment
import co.selmeno.profile.presentation.fragments.bill.BillFragment
import co.selmeno.webview.presentation.WebViewFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The subscription and help pages in the web view, market billing and the bill screen. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest : ProfileAppTest() {

    /**
     * Returns the newest WebViewFragment once any URL is loaded; the URL itself is not fixed,
     * since it carries the token renewed on opening.
     */
    private fun openSubscription(profile: ProfileFragment): WebViewFragment {
        profile.binding.profileSubscriptionButton.performClick()
        return screen<WebViewFragment>().also { web ->
            waitUntil(what = "the page") { shadowOf(web.binding.webView).lastLoadedUrl != null }
        }
    }

    /** Installs a market app's billing service stand-in, as the market app on a device would. */
    private fun installMarket(pkg: String, action: String, service: Class<out Service>) {
        // Only binds made with an intent equal to this one in action and package get the binder
        // registered below.
        val intent = Intent(action).setPackage(pkg)
        val component = ComponentName(pkg, service.name)
        // The service and its action filter are registered so that a lookup of the action finds
        // the market installed.
        shadowOf(app.packageManager).addServiceIfNotPresent(component)
        shadowOf(app.packageManager).addIntentFilterForService(component, IntentFilter(action))
        // The service is created through its lifecycle, so its own onBind supplies the binder that
        // is handed out below.
        val binder = Robolectric.buildService(service).create().get().onBind(intent)
        shadowOf(app as Application).setComponentNameAndServiceForBindServiceForIntent(intent, component, binder)
    }

    /** The signed-in user's payments, as the server answers them. */
    private fun transactions() = call("GET", "/dakkeh/api/v1/factor/list?page=1&limit=50", storedToken()).second

    @Test
    fun theSubscriptionPageOpensWithARenewedToken() {
        // The token is read before the page opens, so the check below can show that opening the
        // page renewed it.
        val before = storedToken().also { openSubscription(openProfile()) }
        val web = screen<WebViewFragment>().binding.webView
        waitUntil(what = "the page") { shadowOf(web).lastLoadedUrl != null }
        val token = storedToken()!!
        assertNotEquals(before, token)
        assertEquals(server.url() + "/subscription?from_app=true&market=FILMGARDI&token=$token", shadowOf(web).lastLoadedUrl)
        val page = call("GET", "/subscription?from_app=true&market=FILMGARDI&token=$token").second
        assertTrue(page.contains("Sara Ahmadi: 45 days left of your Gold plan"))
        assertTrue(page.contains("<a href=\"/subscription/plan?id=2\">Silver: 90 days, 259,000 Toman</a>"))
        // The subscription page keeps back for the app; a pull reloads it.
        shadowOf(web).setCanGoBack(true)
        // Even with history to go back to, the web view leaves the back key unconsumed, so back
        // stays with the app.
        assertFalse(web.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        pull(screen<WebViewFragment>().binding.webViewSwipeRefresh)
        assertEquals(1, shadowOf(web).reloadInvocations)
    }

    @Test
    fun theSubscriptionLinkOpensThePage() {
        openProfile()
        // The link arrives as the system hands it to the running (singleTop) activity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://streaming.example/subscription"))
        // onNewIntent is protected, so it is reached by reflection on the running activity rather
        // than by starting a new one.
        FgApplicationActivity::class.java.getDeclaredMethod("onNewIntent", Intent::class.java)
            .apply { isAccessible = true }.invoke(activity, link)
        val web = screen<WebViewFragment>().binding.webView
        waitUntil(what = "the page") { shadowOf(web).lastLoadedUrl != null }
        assertTrue(shadowOf(web).lastLoadedUrl.startsWith(server.url() + "/subscription?from_app=true&market=FILMGARDI&token="))
        assertEquals(null, GlobalStateManager.routeFlow.value.path)
    }

    @Test
    fun theMarketSettingPicksThePaymentHandler() {
        val profile = openProfile()
        // GOOGLEPLAY and FILMGARDI both get DisabledPaymentHandler; the market name is the failure
        // message, so a failing row names itself.
        for ((market, handler) in listOf(
            "MYKET" to MarketPaymentHandler::class.java, "CAFEBAZAAR" to BazaarPaymentGateway::class.java,
            "GOOGLEPLAY" to DisabledPaymentHandler::class.java, "FILMGARDI" to DisabledPaymentHandler::class.java)) {
            System.setProperty("app.market", market)
            // screen() is the ProfileFragment the previous round went back to; each round opens a
            // new web view, which picks its handler under the market just set.
            val web = openSubscription(screen())
            assertEquals(market, handler, web.paymentHandler!!.javaClass)
            activity.onBackPressedDispatcher.onBackPressed()
            assertEquals(profile.javaClass, screen<ProfileFragment>().javaClass)
        }
    }

    @Test
    fun aPlanLinkReachesTheMarketWhichAnswersUnpaid() {
        val profile = openProfile()
        // This is taken before any attempt, because both refusals must leave the payments list
        // exactly as it was.
        val before = transactions()
        System.setProperty("app.market", "MYKET")
        // Myket is not installed: the handler's own message.
        var web = openSubscription(profile)
        // The plan link is fed straight to the client; true means the app handles it instead of
        // the web view loading it.
        assertTrue(shadowOf(web.binding.webView).webViewClient.shouldOverrideUrlLoading(web.binding.webView, server.url() + "/subscription/plan?id=2"))
        assertEquals("مایکت بر روی دستگاه شما نصب نیست ", lastMessage())

        // Installed, the market refuses the purchase (unpaid).
        installMarket("ir.mservices.market", "ir.mservices.market.InAppBillingService.BIND", ir.mservices.market.BillingService::class.java)
        activity.onBackPressedDispatcher.onBackPressed()
        web = openSubscription(screen())
        settle(300)
        assertTrue(shadowOf(web.binding.webView).webViewClient.shouldOverrideUrlLoading(web.binding.webView, server.url() + "/subscription/plan?id=2"))
        settle(300)
        assertEquals("The payment was not completed", lastMessage())
        assertEquals(before, transactions())

        // Bazaar, installed, refuses it too.
        System.setProperty("app.market", "CAFEBAZAAR")
        installMarket("com.farsitel.bazaar", "ir.cafebazaar.pardakht.InAppBillingService.BIND", com.farsitel.bazaar.BillingService::class.java)
        activity.onBackPressedDispatcher.onBackPressed()
        web = openSubscription(screen())
        settle(300)
        // Clears the Myket round's toasts, whose message is the same text, so the check below
        // reflects Bazaar's answer.
        ShadowToast.reset()
        // Plan 1 this time; the return value is not checked here, only the message that follows.
        shadowOf(web.binding.webView).webViewClient.shouldOverrideUrlLoading(web.binding.webView, server.url() + "/subscription/plan?id=1")
        settle(300)
        assertEquals("The payment was not completed", lastMessage())
        assertEquals(before, transactions())
    }

    @Test
    fun aVerifiedPurchaseIsPostedAndTheRenewedTokenCarriesItsDays() {
        val profile = openProfile()
        System.setProperty("app.market", "MYKET")
        val web = openSubscription(profile)
        // Behind the market's purchase check: the payment handler reports a purchase the market knows.
        PaymentCallbacks().also(CallbackRegistrar(web)).paymentSuccessCallback(PaymentInfo("mk-9f2c4e71a0", "2", "MK-50001"))
        val bill = screen<BillFragment>()
        // 135 is the 45 days this account showed on the subscription page plus Silver's 90.
        waitUntil(what = "the renewed token") { GlobalStateManager.state.subscriptionDays == 135 }
        assertEquals("Silver", GlobalStateManager.state.subscriptionPlan)
        assertEquals("Payment successful", bill.binding.billTitle.text.toString())
        assertEquals("MK-50001", bill.binding.billCodeText.text.toString())
        assertTrue(transactions().contains("\"transactionId\":\"MK-50001\""))
        bill.binding.billShare.performClick()
        // The share goes through a chooser; the text to share is in the intent held in its
        // EXTRA_INTENT.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("My payment tracking code: MK-50001", share.getStringExtra(Intent.EXTRA_TEXT))
        // Back leaves the web view too, to the profile with the new plan.
        bill.binding.backButton.performClick()
        assertEquals("135 days left of your Silver plan", screen<ProfileFragment>().binding.profileSubscriptionDetails.text.toString())
    }

    @Test
    fun theServerRecordsAPurchaseOnceAndOnlyTheOneItKnows() {
        val token = server.signIn("9122222222")
        fun market(json: String) = call("POST", "/dakkeh/api/v1/market", token, json)
        // The three fill-ins are the purchase token, the product id and the market name.
        val body = """{"package_name":"co.selmeno.filmgardi","purchase_token":"%s","product_id":%d,"market":"%s","marketVersion":"1.0","os":"android","osVersion":"35"}"""
        // The server answers 404 for a token it does not know and 400 when the product id or
        // market does not match the known token. The matching body succeeds once, and a repeat of
        // it gets 409.
        assertEquals(404, market(body.format("forged", 2, "myket")).first)
        assertEquals(400, market(body.format("mk-9f2c4e71a0", 3, "myket")).first)
        assertEquals(400, market(body.format("mk-9f2c4e71a0", 2, "cafebazaar")).first)
        val (status, answer) = market(body.format("mk-9f2c4e71a0", 2, "myket"))
        assertEquals(200, status)
        // 282310 is the page's 259,000 for Silver times 1.09.
        assertTrue(answer.contains("\"planName\":\"Silver\",\"newPlanDays\":90,\"finalPrice\":282310"))
        assertEquals(409, market(body.format("mk-9f2c4e71a0", 2, "myket")).first)
        // The refreshed token carries the purchase: sb holds the 90 days and bool holds the plan
        // name.
        assertTrue(claims(call("POST", "/shenaseh/api/v2/token/refresh", token).second).let { claims ->
            claims.contains("\"sb\":\"90\"") && claims.contains("\"bool\":\"Silver\"")
        })
    }

    @Test
    fun theBillInfoLinkOpensTheReceipt() {
        val profile = openProfile("9123333333")
        val web = openSubscription(profile)
        // The page is fetched without from_app, and the first link whose address contains billInfo
        // is the one followed.
        val page = call("GET", "/subscription?token=${storedToken()}").second
        val link = Regex("<a href=\"([^\"]*billInfo[^\"]*)\">").find(page)!!.groupValues[1]
        shadowOf(web.binding.webView).webViewClient.shouldOverrideUrlLoading(web.binding.webView, link)
        val bill = screen<BillFragment>()
        assertEquals("Payment successful", bill.binding.billTitle.text.toString())
        assertEquals("WB-47102", bill.binding.billCodeText.text.toString())
    }

    @Test
    fun theReferralPageCopiesAndSharesThroughItsBridge() {
        openProfile().onMenuItemSelected(ProfileMenuItem.REFERRAL)
        val web = screen<WebViewFragment>().binding.webView
        assertEquals(server.url() + "/profile/referral?from_app=true&uuid=1001", shadowOf(web).lastLoadedUrl)
        val link = "https://streaming.example/register/1001"
        // The server's page calls Android.copy with the register link, and Android is the name the
        // app's bridge is registered under.
        assertTrue(call("GET", "/profile/referral?from_app=true&uuid=1001").second.contains("Android.copy('$link')"))
        val bridge = shadowOf(web).getJavascriptInterface("Android") as JavascriptBridge
        // The bridge is called directly, as the page's script would call it.
        bridge.copy(link)
        settle(100)
        assertEquals(link, (app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text)
        assertEquals("Link copied", lastMessage())
        bridge.share(link)
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("Join me with this link: $link", share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
