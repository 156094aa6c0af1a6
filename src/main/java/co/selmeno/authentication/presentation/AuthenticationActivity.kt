/*
 * Hosts the authentication flow. On first creation it adds a navigation host fragment bound to the
 * authentication graph, and setupViews builds an AuthComponent that injects into this activity.
 * Deep links arriving through onNewIntent hand their URI path to GlobalStateManager.updateRoute.
 * closeAuthentication drops the component reference and then finishes the activity.
 */
package co.selmeno.authentication.presentation

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentFactory
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.auth.binding.FragmentContainerBinding
import app.auth.di.AuthComponent
import app.auth.di.AuthenticationCallback
import app.authentication.fragment.AuthHostFragment
import app.base.ui.BaseActivity
import app.dispatch.tag.DownloadRepositoryProvider
import co.selmeno.filmgardi.R
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.state.global.GlobalStateManager

class AuthenticationActivity : BaseActivity<FragmentContainerBinding>(R.layout.activity_authentication) {

    /**
     * Nullable so that closeAuthentication can release the component; the safe call on inject is
     * skipped while it is null.
     */
    private var presenter: AuthenticationCallback? = null
    /**
     * Reading this before anything assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var fragmentFactory: FragmentFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host is added only when the container is empty, because after recreation the
        // fragment manager restores the existing host, and adding again would stack a second one.
        if (supportFragmentManager.findFragmentById(R.id.authentication_fragments_container) == null) {
            val authHostFragment = AuthHostFragment()
            // navigation graph id read by the host fragment
            val navigationArguments = Bundle()
            navigationArguments.putInt("android-support-nav:fragment:graphId", R.navigation.navigation_authentication)
            authHostFragment.arguments = navigationArguments
            val transaction = supportFragmentManager.beginTransaction()
            transaction.add(
                R.id.authentication_fragments_container,
                authHostFragment,
                getString(R.string.nav_host_authentication)
            )
            // As the primary navigation fragment, the host gets first claim on system back presses
            // before the activity handles them.
            transaction.setPrimaryNavigationFragment(authHostFragment)
            transaction.commit()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // An intent that is null, or that has no data, passes null as the route.
        GlobalStateManager.updateRoute(intent?.data?.path)
    }

    override fun inflateBinding(): FragmentContainerBinding =
        FragmentContainerBinding.inflate(layoutInflater)

    override fun setupViews() {
        // Each argument builds its own AppComponent; the shown code shares no single instance
        // between them.
        presenter = AuthComponent(
                AppComponent(AppContext.application, AppModule()),
                NetworkComponent(
                    AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()
                ),
                DownloadRepositoryProvider(),
                PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
                GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
            )
        presenter?.inject(this)
    }

    fun closeAuthentication() {
        // Clearing the reference first means no later inject call can run on this component.
        presenter = null
        finish()
    }
}
