/*
 * Immutable verification state; isRedirectTo pairs a string with a flag and defaults to an empty
 * string and false.
 */
package co.selmeno.authentication.presentation.verification.state

import androidx.annotation.Keep

import app.loading.state.ViewStatus

@Keep
data class VerificationViewState(
    val isLoading: Boolean = false,
    val isRedirectTo: Pair<String, Boolean> = Pair("",false),
    val message: String? = null,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
)
