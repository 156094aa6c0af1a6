/*
 * Pairs a non-null favourites body with a message that may be null.
 */
package co.selmeno.profile.data.model.favourite

import androidx.annotation.Keep

@Keep
data class FavouriteResponse(val body: FavouriteList, val message: String?)
