package app.welcome.splash

import app.fragments.goToAuthenticationOrApplication
import app.fragments.showUpdate
import app.loading.state.ViewStatus
import app.update.model.UpdateType
import co.selmeno.welcome.presentation.fragments.splash.SplashFragment
import co.selmeno.welcome.presentation.state.SplashViewState

/**
 * Turns splash view state into navigation. Statuses other than SUCCESS and ERROR do nothing.
 */
class SplashStateObserver(private val fragment: SplashFragment) :
    (SplashViewState) -> Unit {
    override fun invoke(state: SplashViewState) {
        when (state.viewStatus) {
            ViewStatus.SUCCESS, ViewStatus.ERROR -> {
                // status picks the path. Null (no update, or a failed check) proceeds, 0 forces
                // an update, 1 suggests one, and any other value does nothing.
                when (state.status) {
                    null -> goToAuthenticationOrApplication(fragment)
                    0 -> showUpdate(fragment, UpdateType.FORCE_UPDATE)
                    1 -> showUpdate(fragment, UpdateType.SUGGESTION_UPDATE)
                }
            }
            else -> Unit
        }
    }

}
