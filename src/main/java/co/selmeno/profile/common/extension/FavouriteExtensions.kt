package co.selmeno.profile.common.extension

import app.core.profile.ui.extensions.refreshFavouriteList as refreshList
import co.selmeno.profile.presentation.fragments.favourite.FavouriteFragment

/** The favourites reload under the package the favourites screen imports it from. */
fun FavouriteFragment.refreshFavouriteList() = refreshList()
