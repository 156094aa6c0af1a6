/*
 * Immutable state bundling a loading flag, a ViewStatus starting at INITIAL, a nullable Favourite
 * list and an optional message.
 */
package co.selmeno.profile.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.profile.data.model.favourite.Favourite
import java.util.ArrayList

@Keep
data class FavouriteViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val favouriteList: ArrayList<Favourite>? = null,
    val message: String? = null
)
