/*
 * Splash screen shown as a dialog fragment. Its view model comes from the supplied factory. Once
 * the view exists it starts observing splash state, then runs the version-control action on the IO
 * dispatcher. The dialog content and dismissal hooks do nothing.
 */
package co.selmeno.welcome.presentation.fragments.splash

import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.base.ui.BaseDialogFragment
import app.ui.viewBinding
import app.core.coroutines.launchAction
import app.search.filter.collectWithLifecycle
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.core.welcome.databinding.FragmentSplashBinding
import app.welcome.splash.SplashStateObserver
import app.welcome.splash.SplashViewModel
import app.welcome.splash.VersionControlCoroutine
import co.selmeno.filmgardi.R
import co.selmeno.tools.model.Client

class SplashFragment(
    viewModelFactory: ViewModelFactory,
    @JvmField val sharedPreferences: SharedPreferences,
    @JvmField val client: Client,
) : BaseDialogFragment<SplashViewModel>(R.layout.fragment_splash) {
    
    private val viewModel: SplashViewModel by LazyDelegate(
        viewModels<SplashViewModel> { viewModelFactory }
    )

    private val binding by viewBinding(FragmentSplashBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Collection starts before the action is launched, so states emitted by the version check
        // reach the observer. It is tied to the view lifecycle, not the fragment's.
        viewModel.splashState.collectWithLifecycle(viewLifecycleOwner, SplashStateObserver(this))
        // Runs under the name ACTION_VERSION_CONTROL, off the main thread.
        viewModel.launchAction(
            "ACTION_VERSION_CONTROL",
            viewModel.dispatchers.io,
            VersionControlCoroutine(viewModel)
        )
    }

    override fun initDialogContent() = Unit

    override fun onDismissed() = Unit

}
