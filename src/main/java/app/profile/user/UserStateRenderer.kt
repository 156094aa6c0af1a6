package app.profile.user

import app.loading.state.ViewStatus
import app.view.utils.gone
import app.view.utils.showErrorMessage
import app.view.utils.showSuccessMessage
import app.view.utils.visible
import co.selmeno.filmgardi.R
import co.selmeno.profile.presentation.fragments.user.UserFragment
import co.selmeno.profile.presentation.state.UserViewState

class UserStateRenderer(private val userFragment: UserFragment) : (UserViewState) -> Unit {
    override fun invoke(userViewState: UserViewState) {
        when (userViewState.viewStatus) {
            ViewStatus.LOADING -> {
                // If using the binding throws IllegalStateException, this loading update is
                // dropped and the trace printed.
                try {
                    userFragment.binding.apply {
                        if (userViewState.isLoading) {
                            // The save button is swapped for the loading view while a request
                            // runs.
                            userSaveButton.gone()
                            userLoading.visible()
                        } else {
                            userSaveButton.visible()
                            userLoading.gone()
                        }
                    }

                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            ViewStatus.ERROR -> {
                userViewState.message?.let {
                    userFragment.showErrorMessage(it)
                    // The message is cleared after being shown, so re-emitting the ERROR state
                    // does not show it again.
                    userFragment.viewModel.updateState(message = null)
                }
            }

            ViewStatus.SUCCESS -> {
                userFragment.showSuccessMessage(
                    userFragment.getString(R.string.profile_edit_success_message_successFullyUpdateUserName)
                )
            }

            else -> {}
        }
    }
}
