/*
 * Fragment factory that ignores the class name it is given and always builds a SplashFragment from
 * the injected view model factory, preferences and client.
 */
package app.splash.factory

import android.content.SharedPreferences
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.core.injection.ViewModelFactory
import co.selmeno.tools.model.Client
import co.selmeno.welcome.presentation.fragments.splash.SplashFragment

class SplashFragmentFactory(
    private val viewModelFactory: ViewModelFactory,
    private val sharedPreferences: SharedPreferences,
    private val client: Client
): FragmentFactory() {

    /**
     * Every request, whatever className says, returns a new SplashFragment.
     */
    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return SplashFragment(viewModelFactory, sharedPreferences, client)
    }
}
