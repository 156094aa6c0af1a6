/*
 * Maps the web view kinds onto PlanType values, so a navigation model's plan type can be compared
 * directly with URL, USER_ID or AUTH_TOKEN.
 */
package co.selmeno.navigation.model.webview

import app.navigation.plan.PlanType

/**
 * What a web view page needs, by the plan type the navigation model carries: a plain URL, the
 * user's id (referral) or a fresh access token (subscription).
 */
object WebViewType {
    val URL = PlanType.NORMAL
    val USER_ID = PlanType.REFERRAL
    val AUTH_TOKEN = PlanType.SUBSCRIPTION
}
