package app.presentation.functionality

import app.ui.logout
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import co.selmeno.state.globalstate.model.State

class LoginStateCheck(val activity: FgApplicationActivity) : (State) -> Unit {
    override fun invoke(state: State) {
        // Any state that is not logged in goes back to authentication.
        if (!state.isLogin) {
            activity.logout()
        }
    }
}
