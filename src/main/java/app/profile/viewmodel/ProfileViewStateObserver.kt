/*
 * Reacts to each ProfileViewState: while LOADING it mirrors isLoading into the root view's refresh
 * indicator, and on SUCCESS of ACTION_LOGOUT it resets profile state through ProfileViewHelpers.
 */
package app.profile.viewmodel

import app.di.factory.ProfileViewHelpers
import app.loading.state.ViewStatus
import co.selmeno.profile.presentation.ProfileFragment
import co.selmeno.profile.presentation.state.ProfileViewState

class ProfileViewStateObserver(private val fragment: ProfileFragment) : (ProfileViewState) -> Unit {
    override fun invoke(profileState: ProfileViewState) {
        when (profileState.viewStatus) {
            ViewStatus.LOADING -> {
                fragment.binding.root.isRefreshing = profileState.isLoading
            }
            ViewStatus.SUCCESS -> {
                // SUCCESS of any other action, including ACTION_LOGOUT_PROFILE, does nothing.
                when(profileState.currentAction) {
                    "ACTION_LOGOUT" -> {
                        ProfileViewHelpers.resetProfileState()
                    }
                }
            }
            else -> {

            }
        }
    }
}
