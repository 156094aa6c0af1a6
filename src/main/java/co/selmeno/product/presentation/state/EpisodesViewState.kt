/*
 * Immutable state for a paged episode list; the defaults start at page 0 and season 1, not on the
 * last page, with no episodes or seasons loaded.
 */
package co.selmeno.product.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.models.product.Product
import java.util.ArrayList

@Keep
data class EpisodesViewState(
    val isLoading: Boolean = false,
    val isLastPage: Boolean = false,
    val page: Int = 0,
    val currentSeason: Int = 1,
    val seasonExist: ArrayList<Int>? = null,
    val episodes: ArrayList<Product>? = null,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null,
)
