package co.selmeno.authentication.presentation

import android.content.Intent
import android.os.Bundle
import app.state.contract.AppComponent
import app.state.holder.AppContext
import co.selmeno.authentication.databinding.ActivityAuthenticationBinding
import app.auth.di.AuthComponent
import app.auth.di.AuthenticationCallback
import app.authentication.fragment.AuthHostFragment
import app.base.ui.BaseActivity
import app.dispatch.tag.DownloadRepositoryProvider
import co.selmeno.filmgardi.R
import app.core.marker.GlideComponent
import app.network.component.NetworkComponent
import app.marker.PreferencesComponent
import app.state.global.GlobalStateManager
import y0.l.b.x

internal class AuthenticationActivity : BaseActivity(R.layout.activity_authentication) {

    private var presenter: AuthenticationCallback? = null
    private var navigator: x? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A host is built only when the lookup by container id returns null, so an existing one is
        // reused instead of adding another.
        if (n().H(R.id.authentication_fragments_container) == null) {
            val authHostFragment = AuthHostFragment()
            // navigation graph id read by the host fragment
            val navigationArguments = Bundle()
            navigationArguments.putInt("android-support-nav:fragment:graphId", R.navigation.navigation_authentication)
            authHostFragment.d1(navigationArguments)
            val transaction = y0.l.b.a(n())
            transaction.g(
                R.id.authentication_fragments_container,
                authHostFragment,
                getString(R.string.nav_host_authentication)
            )
            transaction.q(authHostFragment)
            transaction.e()
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A null intent or data yields a null path, which is still passed on.
        GlobalStateManager.update(intent?.data?.path)
    }

    override fun inflateBinding(): y0.a0.a =
        ActivityAuthenticationBinding.inflate(layoutInflater)

    override fun setupViews() {
        // Each argument calls AppComponent.create separately; the shown code shares no single
        // instance between them.
        presenter = AuthComponent.create(
                appComponent = AppComponent.create(AppContext.application),
                networkComponent = NetworkComponent.create(
                    appComponent = AppComponent.create(AppContext.application)
                ),
                downloadComponent = DownloadRepositoryProvider.create(),
                preferencesComponent = PreferencesComponent.create(AppComponent.create(AppContext.application)),
                glideComponent = GlideComponent.create(AppComponent.create(AppContext.application)),
            )
        presenter?.inject(this)
    }

    fun closeAuthentication() {
        // Clearing the component reference before finish so nothing here keeps it.
        presenter = null
        finish()
    }
}
