/*
 * Builds ProfileComponent from five dependencies plus a fresh ModuleHolder: the app contract,
 * network, dispatcher, image (Glide) and preferences. Two fields each have a second setter name:
 * coreComponent goes through appComponent, and downloadRepositoryProvider goes through
 * dispatchRepositoryProvider. For those fields, whichever call comes last wins. build() throws
 * NullPointerException while any of the five is still null.
 */
package app.core.profile.di.component

import app.core.marker.Marker as GlideMarker
import app.dispatch.tag.DispatcherTag
import app.marker.Marker as PreferencesMarker
import app.network.component.NetworkMarker
import app.profile.di.ModuleHolder
import app.profile.di.ProfileComponent
import app.state.contract.Contract

/**
 * The entry point the profile screens build ProfileComponent through, from its five dependency
 * components (each under the names the screens use).
 */
object DaggerProfileComponent {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var contract: Contract? = null
        private var network: NetworkMarker? = null
        private var dispatcher: DispatcherTag? = null
        private var glide: GlideMarker? = null
        private var preferences: PreferencesMarker? = null

        fun appComponent(contract: Contract) = apply { this.contract = contract }

        // Goes through appComponent, so it also returns this builder for chaining.
        fun coreComponent(contract: Contract) = appComponent(contract)

        fun networkComponent(network: NetworkMarker) = apply { this.network = network }

        fun dispatchRepositoryProvider(dispatcher: DispatcherTag) = apply { this.dispatcher = dispatcher }

        // The same DispatcherTag field as dispatchRepositoryProvider; a later call to either
        // replaces it.
        fun downloadRepositoryProvider(dispatcher: DispatcherTag) = dispatchRepositoryProvider(dispatcher)

        fun glideComponent(glide: GlideMarker) = apply { this.glide = glide }

        fun preferencesComponent(preferences: PreferencesMarker) = apply { this.preferences = preferences }

        // The arguments follow ProfileComponent's constructor order; a new ModuleHolder is made
        // for every build.
        fun build() = ProfileComponent(contract!!, network!!, dispatcher!!, glide!!, preferences!!, ModuleHolder())
    }
}
