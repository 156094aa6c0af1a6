/*
 * Immutable screen state holding a list of Related items, the loading status and an optional
 * message.
 */
package co.selmeno.product.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.product.data.model.related.Related

/**
 * Each instance gets its own new empty ArrayList, but copy() shares the same list.
 */
@Keep
data class RelatedViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val related: ArrayList<Related> = ArrayList(),
    val message: String? = null
)
