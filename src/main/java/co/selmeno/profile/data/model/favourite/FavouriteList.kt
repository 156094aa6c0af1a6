/*
 * Wraps favourite entries in an ArrayList that may itself be null.
 */
package co.selmeno.profile.data.model.favourite

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class FavouriteList(val list: ArrayList<Favourite>?)
