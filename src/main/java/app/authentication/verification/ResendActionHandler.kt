/*
 * Maps resend-code states onto the verification fragment for a given action. Loading toggles the
 * resend loading indicator, an error shows the message, and success navigates using a constant
 * redirect pair.
 */
package app.authentication.verification

import app.loading.state.ViewStatus
import co.selmeno.authentication.presentation.verification.VerificationFragment
import co.selmeno.authentication.presentation.verification.state.ResendViewState

internal class ResendActionHandler(private val fragment: VerificationFragment) :
    (String, ResendViewState) -> Unit {
    override fun invoke(action: String, state: ResendViewState) {
        when (state.viewStatus) {
            ViewStatus.LOADING -> fragment.updateActionLoading(
                action, isLoading = state.isLoadingResendAgain
            )
            ViewStatus.ERROR -> fragment.handleActionMessage(
                action, message = state.message
            )
            // The redirect pair here is constant rather than read from the state.
            ViewStatus.SUCCESS -> fragment.navigateAfterAction(
                action, isRedirectTo = Pair("", false)
            )
            else -> Unit
        }
    }

}
