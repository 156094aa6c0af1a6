package app.authentication.setpassword.listeners

import app.core.coroutines.navigate
import app.core.ui.ViewUtils
import app.loading.state.ViewStatus
import co.selmeno.authentication.presentation.AuthenticationActivity
import co.selmeno.authentication.presentation.setpassword.SetPasswordFragment
import co.selmeno.authentication.presentation.setpassword.state.SetPasswordViewState
import co.selmeno.filmgardi.R

class SetPasswordStateObserver(private val fragment: SetPasswordFragment) : (SetPasswordViewState) -> Unit {
    override fun invoke(state: SetPasswordViewState) {
        when (state.viewStatus) {
            ViewStatus.SUCCESS -> {
                // Navigation happens first, then the hosting activity closes authentication.
                navigate(
                    fragment,
                    R.id.SetPasswordFragment,
                    R.id.action_authentication_to_application,
                    null
                )
                (fragment.requireActivity() as AuthenticationActivity).closeAuthentication()
            }

            ViewStatus.ERROR -> {
                // A null message means it was already shown, so nothing repeats.
                state.message?.let { message ->
                    ViewUtils.showMessage(fragment, message)
                    // The message is cleared so that a later emission of this state does not show
                    // it again.
                    fragment.viewModel.updateState(message = null)
                }
            }

            ViewStatus.IDLE -> {
                // The loading indicator and the button swap places, so only one is visible.
                if (state.isLoading) {
                    ViewUtils.show(fragment.binding.setPasswordLoading)
                    ViewUtils.makeInvisible(fragment.binding.setPasswordButton)
                } else {
                    ViewUtils.hide(fragment.binding.setPasswordLoading)
                    ViewUtils.show(fragment.binding.setPasswordButton)
                }
            }

            else -> {
            }
        }
    }
}
