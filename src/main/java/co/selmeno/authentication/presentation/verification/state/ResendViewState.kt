/*
 * Holds an immutable snapshot of resend-request state; every field has a default, so a no-argument
 * constructor gives the idle starting state.
 */
package co.selmeno.authentication.presentation.verification.state

import androidx.annotation.Keep

import app.loading.state.ViewStatus

@Keep
data class ResendViewState(
    val isLoadingResendAgain: Boolean = false,
    val phone: String? = null,
    val code: String? = null,
    val token: String? = null,
    val hasPass: Boolean? = null,
    val destination: String? = null,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val responseCode: Int = 0,
    val message: String? = null
)
