/*
 * Builds WelcomeComponent from four dependencies (app contract, network, preferences and
 * dispatcher) plus a fresh WelcomeComponentBuilder module. Each setter stores one dependency and
 * returns the builder for chaining. build() throws NullPointerException if any setter was skipped,
 * so all four must be called first.
 */
package app.core.welcome.di.component

import app.dispatch.tag.DispatcherTag
import app.marker.Marker
import app.network.component.NetworkMarker
import app.state.contract.Contract
import app.welcome.di.WelcomeComponent
import app.welcome.di.WelcomeComponentBuilder

/**
 * The entry point WelcomeActivity builds WelcomeComponent through.
 */
object DaggerWelcomeComponent {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var appComponent: Contract? = null
        private var networkComponent: NetworkMarker? = null
        private var preferencesComponent: Marker? = null
        private var downloadRepositoryProvider: DispatcherTag? = null

        fun appComponent(component: Contract) = apply { appComponent = component }

        fun networkComponent(component: NetworkMarker) = apply { networkComponent = component }

        fun preferencesComponent(component: Marker) = apply { preferencesComponent = component }

        // The DispatcherTag fills the fourth constructor slot, after preferences.
        fun downloadRepositoryProvider(component: DispatcherTag) = apply { downloadRepositoryProvider = component }

        // The arguments follow WelcomeComponent's constructor order; calling a setter again before
        // this point replaces its value.
        fun build() = WelcomeComponent(
            appComponent!!, networkComponent!!, preferencesComponent!!, downloadRepositoryProvider!!,
            WelcomeComponentBuilder()
        )
    }
}
