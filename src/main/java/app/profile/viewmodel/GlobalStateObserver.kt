/*
 * Re-renders the profile fragment's details through ProfileViewHelpers on every global State
 * change, ignoring the state's contents.
 */
package app.profile.viewmodel

import app.di.factory.ProfileViewHelpers
import co.selmeno.profile.presentation.ProfileFragment
import co.selmeno.state.globalstate.model.State

class GlobalStateObserver(private val fragment: ProfileFragment) : (State) -> Unit {
    override fun invoke(globalState: State) {
        ProfileViewHelpers.renderDetails(fragment)
    }
}
