/*
 * Immutable state holding a nullable status, token and validity time; the defaults give INITIAL
 * status with every value null.
 */
package co.selmeno.product.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus

@Keep
data class GishehViewState(
    val status: Int? = null,
    val token: String? = null,
    val validityTime: Long? = null,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null,
)
