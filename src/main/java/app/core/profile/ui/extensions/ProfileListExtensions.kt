/*
 * Lets the continue-watch and favourite fragments call list refresh and empty-state rendering as
 * their own methods. Each one forwards the fragment to the matching ProfileViewHelpers function
 * and adds nothing.
 */
package app.core.profile.ui.extensions

import app.di.factory.ProfileViewHelpers
import co.selmeno.profile.presentation.fragments.continuewatch.ContinueWatchFragment
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment

// The Kotlin forms of the list helpers of ProfileViewHelpers, in the shapes their callers use.

fun ContinueWatchFragment.refreshContinueWatchList() = ProfileViewHelpers.refreshContinueWatchList(this)

fun FavouriteFragment.refreshFavouriteList() = ProfileViewHelpers.refreshFavouriteList(this)

/**
 * The empty-state helpers are separate from the refresh helpers; a caller picks one according to
 * whether the list has items.
 */
fun ContinueWatchFragment.renderContinueWatchEmpty() = ProfileViewHelpers.renderContinueWatchEmpty(this)

fun FavouriteFragment.renderFavouriteEmpty() = ProfileViewHelpers.renderFavouriteEmpty(this)
