/*
 * Hosts the welcome flow in a full-screen window. onCreate records the incoming link path in
 * global state, attaches a navigation host for the welcome graph once, and hides the status bar;
 * onDestroy shows it again. setupViews assembles the welcome dependency component from app,
 * network, preferences and download components, keeps it in welcomeCoordinator, and injects this
 * activity through it. inflateBinding supplies the layout binding to the base class.
 */
package co.selmeno.welcome.presentation

import android.os.Build
import android.os.Bundle
import android.view.WindowInsets
import android.view.WindowManager
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBinding
import app.core.application.di.DaggerAppComponent
import app.state.holder.AppContext
import app.base.ui.BaseActivity
import app.core.download.di.DaggerDownloadRepositoryProvider
import app.core.network.di.DaggerNetworkComponent
import app.core.preferences.di.DaggerPreferencesComponent
import app.state.global.GlobalStateManager
import app.core.welcome.databinding.ActivityWelcomeBinding
import app.core.welcome.di.component.DaggerWelcomeComponent
import app.welcome.di.WelcomeComponentBase
import app.core.welcome.navigation.host.WelcomeNavHostFragment
import co.selmeno.filmgardi.R

class WelcomeActivity : BaseActivity<ViewBinding>(R.layout.activity_welcome) {
    
    var fragmentFactory: FragmentFactory? = null
    /**
     * Set only in setupViews; stays null until that runs.
     */
    var welcomeCoordinator: WelcomeComponentBase? = null
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without a launch URI both values are null, and null is what reaches updateRoute.
        val data = intent?.data
        val path = data?.path
        GlobalStateManager.updateRoute(path)
        // After recreation the fragment manager restores the host on its own, so adding only when
        // the container is empty keeps a second host from stacking on top.
        if (supportFragmentManager.findFragmentById(R.id.welcome_fragments_container) == null) {
            supportFragmentManager.commit {
                val navHostFragment = WelcomeNavHostFragment()
                val bundle = Bundle()
                // This is the argument key the Navigation library's host fragment reads to choose
                // its graph, so the welcome graph is set before the fragment is attached.
                bundle.putInt(
                    "android-support-nav:fragment:graphId",
                    R.navigation.navigation_welcome
                )
                navHostFragment.arguments = bundle
                add(
                    R.id.welcome_fragments_container,
                    navHostFragment,
                    getString(R.string.nav_host_welcome)
                )
                // As primary navigation fragment the host gets the first chance at back
                // navigation.
                setPrimaryNavigationFragment(navHostFragment)
            }
        }
        // Hide the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and later use the insets controller, which may be null, so the call is
            // skipped then; older versions fall back to the full-screen window flag.
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }
    
    /**
     * Undoes the hiding done in onCreate, using the same API-level split.
     */
    override fun onDestroy() {
        super.onDestroy()
        // Show the status bar again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            @Suppress("DEPRECATION")
            window.clearFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
    }

    override fun inflateBinding(): ViewBinding {
        return ActivityWelcomeBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // Each dependency component is given its own app component, each built from
        // AppContext.application.
        welcomeCoordinator = DaggerWelcomeComponent.builder()
            .appComponent(
                DaggerAppComponent.builder()
                    .application(AppContext.application)
                    .build()
            )
            .networkComponent(
                DaggerNetworkComponent.builder()
                    .appComponent(
                        DaggerAppComponent.builder()
                            .application(AppContext.application)
                            .build()
                    ).build()
            ).preferencesComponent(
                DaggerPreferencesComponent.builder()
                    .appComponent(
                        DaggerAppComponent.builder()
                            .application(AppContext.application)
                            .build()
                    )
                    .build()
            ).downloadRepositoryProvider(
                DaggerDownloadRepositoryProvider.builder()
                    .build()
            ).build()
        // Hands this activity to the new component for member injection.
        welcomeCoordinator?.inject(this)
    }

}
