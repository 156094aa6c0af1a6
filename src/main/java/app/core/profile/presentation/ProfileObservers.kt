package app.core.profile.presentation

import app.profile.viewmodel.ProfileViewStateObserver
import co.selmeno.profile.presentation.ProfileFragment
import co.selmeno.profile.presentation.state.ProfileViewState

/** Renders one profile state (ProfileViewStateObserver) on the screen. */
fun ProfileFragment.observeViewState(state: ProfileViewState) = ProfileViewStateObserver(this).invoke(state)
