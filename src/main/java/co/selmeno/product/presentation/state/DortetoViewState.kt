/*
 * Immutable screen state for reactions, holding the like, dislike and total counts, the chosen
 * ReactionChoice, wilson, the loading status and an optional message.
 */
package co.selmeno.product.presentation.state

import androidx.annotation.Keep
import app.feedback.ReactionChoice
import app.loading.state.ViewStatus

/**
 * Every field has a default, so DortetoViewState() starts at zero counts, CANCEL and INITIAL.
 */
@Keep
data class DortetoViewState(
    val isLoading: Boolean = false,
    val dislike: Int = 0,
    val like: Int = 0,
    val status: ReactionChoice = ReactionChoice.CANCEL,
    val total: Int = 0,
    val wilson: Float = 0f,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null
)
