/*
 * Immutable screen state for a favorite flag, with the loading status and an optional message.
 */
package co.selmeno.product.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

/**
 * isFavorite defaults to null, which is distinct from false.
 */
@Keep
data class PusheViewState(
    val isLoading: Boolean = false,
    val isFavorite: Boolean? = null,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null
)
