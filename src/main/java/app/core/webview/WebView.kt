package app.core.webview

import app.fragments.FragmentExtensionsKt
import app.navigation.plan.PlanType
import co.selmeno.webview.presentation.WebViewFragment

/** Loads the link in the web view screen (FragmentExtensionsKt.render). */
fun WebViewFragment.renderWebView(link: String, type: PlanType) = FragmentExtensionsKt.render(this, link, type)
