/*
 * Immutable state for one actor screen; all fields have defaults, so ActorViewState() is the
 * initial empty state.
 */
package co.selmeno.product.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.product.data.model.actor.Actor

@Keep
data class ActorViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val actor: Actor? = null,
    val message: String? = null,
)
