/*
 * Immutable snapshot of retry state with loading flag, view status and request fields; defaults
 * are INITIAL, requestId -1 and nulls.
 */
package co.selmeno.download.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

@Keep
data class RetryViewState(
    val isLoading: Boolean = false,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val requestId: Int = -1,
    val nid: String? = null,
    val quality: String? = null,
    val link: String? = null,
    val message: String? = null
)
