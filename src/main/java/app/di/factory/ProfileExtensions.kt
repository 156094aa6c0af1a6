@file:JvmName("ProfileExtensions")

package app.di.factory

import app.navigation.plan.PlanType
import co.selmeno.profile.presentation.ProfileFragment
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchFragment
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment

// The Kotlin forms of the helpers of ProfileViewHelpers, in the shapes its callers use.

fun goToWebView(fragment: ProfileFragment, link: String, webViewType: PlanType) =
    ProfileViewHelpers.goToWebView(fragment, link, webViewType)

fun renderDetails(fragment: ProfileFragment) = ProfileViewHelpers.renderDetails(fragment)

fun ContinueWatchFragment.refreshContinueWatchList() = ProfileViewHelpers.refreshContinueWatchList(this)

fun FavouriteFragment.refreshFavouriteList() = ProfileViewHelpers.refreshFavouriteList(this)

fun ContinueWatchFragment.renderContinueWatchEmpty() = ProfileViewHelpers.renderContinueWatchEmpty(this)

fun FavouriteFragment.renderFavouriteEmpty() = ProfileViewHelpers.renderFavouriteEmpty(this)
