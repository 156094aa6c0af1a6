/*
 * Passes verification states to the verification fragment under the caller's action name. Loading
 * updates the indicator, an error shows the message, and success navigates using the redirect
 * target held in the state.
 */
package app.authentication.verification

import app.loading.state.ViewStatus
import co.selmeno.authentication.presentation.verification.VerificationFragment
import co.selmeno.authentication.presentation.verification.state.VerificationViewState

internal class VerificationActionHandler(
    private val fragment: VerificationFragment
) : (String, VerificationViewState) -> Unit {
    override fun invoke(action: String, state: VerificationViewState) {
        // Any status other than these three is ignored.
        when (state.viewStatus) {
            ViewStatus.LOADING -> fragment.updateActionLoading(
                action,
                isLoading = state.isLoading
            )
            ViewStatus.ERROR -> fragment.handleActionMessage(action, state.message)
            ViewStatus.SUCCESS -> fragment.navigateAfterAction(action, state.isRedirectTo)
            else -> Unit
        }
    }
}
