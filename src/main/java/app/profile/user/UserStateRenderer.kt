/*
 * Renders each UserViewState for a UserFragment. While loading, the save button is swapped for a
 * spinner. An error message is shown once and then cleared. Any success status shows the user-name
 * update message.
 */
package app.profile.user

import app.loading.state.ViewStatus
import app.core.utils.ViewUtils
import co.selmeno.filmgardi.R
import co.selmeno.profile.presentation.fragments.user.UserFragment
import co.selmeno.profile.presentation.state.UserViewState

class UserStateRenderer(private val userFragment: UserFragment) : (UserViewState) -> Unit {
    override fun invoke(userViewState: UserViewState) {
        when (userViewState.viewStatus) {
            ViewStatus.LOADING -> {
                // An IllegalStateException raised while reaching the binding is printed, and the
                // loading change is skipped instead of propagating.
                try {
                    userFragment.binding.apply {
                        if (userViewState.isLoading) {
                            ViewUtils.gone(userSaveButton)
                            ViewUtils.show(userLoading)
                        } else {
                            ViewUtils.show(userSaveButton)
                            ViewUtils.gone(userLoading)
                        }
                    }

                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }

            ViewStatus.ERROR -> {
                userViewState.message?.let {
                    ViewUtils.showError(userFragment, it)
                    // Clearing the message keeps the ERROR status but makes the next emission skip
                    // this block, so the same error is not shown twice.
                    userFragment.viewModel.updateState(message = null)
                }
            }

            ViewStatus.SUCCESS -> {
                ViewUtils.showSuccess(
                    userFragment,
                    userFragment.getString(R.string.profile_edit_success_message_successFullyUpdateUserName)
                )
            }

            else -> {}
        }
    }
}
