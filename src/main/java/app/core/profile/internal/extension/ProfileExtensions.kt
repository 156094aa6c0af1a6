/*
 * Forwards the profile screen's navigation to the web view, and its rendering of details, to
 * ProfileViewHelpers with the arguments unchanged.
 */
package app.core.profile.internal.extension

import app.di.factory.ProfileViewHelpers
import app.navigation.plan.PlanType
import co.selmeno.profile.presentation.ProfileFragment

// The Kotlin forms of the profile screen's helpers of ProfileViewHelpers.

fun goToWebView(fragment: ProfileFragment, link: String, webViewType: PlanType) =
    ProfileViewHelpers.goToWebView(fragment, link, webViewType)

fun renderDetails(fragment: ProfileFragment) = ProfileViewHelpers.renderDetails(fragment)
