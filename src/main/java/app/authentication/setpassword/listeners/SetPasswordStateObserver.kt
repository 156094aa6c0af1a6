/*
 * Renders each SetPasswordViewState: success leaves authentication, an error message shows once,
 * and loading swaps the button for a progress view.
 */
package app.authentication.setpassword.listeners

import app.core.coroutines.navigate
import app.view.utils.gone
import app.view.utils.invisible
import app.view.utils.showErrorMessage
import app.view.utils.visible
import app.loading.state.ViewStatus
import co.selmeno.authentication.presentation.AuthenticationActivity
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment
import co.selmeno.authentication.presentation.setpassword.state.SetPasswordViewState
import co.selmeno.filmgardi.R

class SetPasswordStateObserver(private val fragment: SetPasswordFragment) : (SetPasswordViewState) -> Unit {
    override fun invoke(state: SetPasswordViewState) {
        when (state.viewStatus) {
            ViewStatus.SUCCESS -> {
                // Navigates with the authentication-to-application action, then asks the host to
                // close authentication, which requires the host to be an AuthenticationActivity.
                navigate(
                    fragment,
                    R.id.SetPasswordFragment,
                    R.id.action_authentication_to_application,
                    null
                )
                (fragment.requireActivity() as AuthenticationActivity).closeAuthentication()
            }

            ViewStatus.ERROR -> {
                state.message?.let { message ->
                    fragment.showErrorMessage(message)
                    // Clearing the message leaves the status at ERROR, so the next emission has a
                    // null message and the let block is skipped; each error is shown once.
                    fragment.viewModel.updateState(message = null)
                }
            }

            ViewStatus.LOADING -> {
                // invisible keeps the button's space in the layout while loading, and gone removes
                // the spinner afterwards.
                if (state.isLoading) {
                    fragment.binding.setPasswordLoading.visible()
                    fragment.binding.setPasswordButton.invisible()
                } else {
                    fragment.binding.setPasswordLoading.gone()
                    fragment.binding.setPasswordButton.visible()
                }
            }

            else -> {
            }
        }
    }
}
