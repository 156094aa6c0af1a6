/*
 * Callable action that runs goToAuthenticationOrApplication on the splash fragment.
 */
package app.splash.launch

import app.fragments.goToAuthenticationOrApplication
import co.selmeno.welcome.presentation.fragments.splash.SplashFragment

class SplashLaunchAction (private val fragment: SplashFragment): Function0<Unit> {


    override fun invoke() {
        fragment.goToAuthenticationOrApplication()
    }
}
