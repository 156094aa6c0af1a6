/*
 * Runnable that navigates from the profile screen to a web view of the subscription page, with the
 * client's market in the URL, and then clears the route held in global state.
 */
package app.presentation.functionality

import androidx.core.os.bundleOf
import app.navigation.plan.PlanType
import app.state.global.GlobalStateManager
import app.ui.navigate
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.navigation.model.webview.WebViewNavigationModel
import co.selmeno.state.globalstate.model.ImplicitRoute

class SubscriptionNavigator(route: ImplicitRoute, val activity: FgApplicationActivity) :
    Runnable {
    override fun run() {
        // A null client gives a null market, which the string template writes as the text null.
        val market = activity.client?.market
        val navModel = WebViewNavigationModel(
            "https://video-portal.example/subscription?from_app=true&market=$market",
            PlanType.SUBSCRIPTION
        )
        navigate(
            activity,
            R.id.ProfileFragment,
            R.id.action_profileFragment_to_webViewFragment,
            bundleOf("navigationModel" to navModel)
        )
        GlobalStateManager.updateRoute(null)
    }
}
