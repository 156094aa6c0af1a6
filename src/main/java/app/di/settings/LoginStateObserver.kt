/*
 * Renders each LoginPasswordViewState emitted by the view model onto the login fragment's views,
 * choosing a branch by viewStatus. An ERROR state shows its message once and then clears it
 * through the view model. A SUCCESS state navigates according to the first element of
 * isRedirectTo. Other statuses are ignored.
 */
package app.di.settings

import app.common.view.disable
import app.common.view.hide
import app.common.view.show
import app.common.view.showMessage
import app.core.coroutines.navigate
import app.loading.state.ViewStatus
import co.selmeno.authentication.presentation.AuthenticationActivity
import co.selmeno.authentication.presentation.loginpassword.LoginPasswordFragment
import co.selmeno.authentication.presentation.loginpassword.state.LoginPasswordViewState
import co.selmeno.filmgardi.R

internal class LoginStateObserver(
    private val fragment: LoginPasswordFragment
) : (LoginPasswordViewState) -> Unit
{
    override fun invoke(viewState: LoginPasswordViewState) {
        when(viewState.viewStatus) {
            ViewStatus.LOADING -> {
                // A true flag shows the spinner and disables the button; false hides the spinner
                // and calls show on the button.
                if (viewState.isLoading) {
                    fragment.binding.loginPasswordLoading.show()
                    fragment.binding.loginPasswordButton.disable()
                } else {
                    fragment.binding.loginPasswordLoading.hide()
                    fragment.binding.loginPasswordButton.show()
                }
            }
            ViewStatus.ERROR -> {
                viewState.message?.let { message: String ->
                    fragment.showMessage(message)
                    // Clearing the message emits a new state that is still ERROR but has a null
                    // message, which the let above skips, so each message is shown only once.
                    fragment.viewModel.updateState(
                        message = null
                    )
                }
            }
            ViewStatus.SUCCESS -> {
                // The value "2" leads to session management and keeps this activity open; any
                // other value goes to the application.
                if (viewState.isRedirectTo.first == "2") {
                    fragment.navigate(
                        R.id.LoginPasswordFragment,
                        R.id.action_loginPasswordFragment_to_sessionManagementFragment,
                        null
                    )
                } else {
                    // The cast throws ClassCastException if the fragment is hosted by any activity
                    // other than AuthenticationActivity.
                    fragment.navigate(
                        R.id.LoginPasswordFragment,
                        R.id.action_authentication_to_application,
                        null
                    )
                    (fragment.requireActivity() as AuthenticationActivity).closeAuthentication()
                }
            }
            else -> {

            }
        }
    }
}
