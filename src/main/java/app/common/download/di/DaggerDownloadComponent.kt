/*
 * Builds DownloadComponent in the shape of a Dagger builder. builder() hands out a fresh Builder,
 * each setter stores one dependency and returns the builder for chaining, and build() passes all
 * four to the component. Every setter must be called before build(), because any field left null
 * makes build() throw NullPointerException.
 */
package app.common.download.di

import app.core.marker.Marker
import app.dispatch.tag.DispatcherTag
import app.download.di.DownloadComponent
import app.network.component.NetworkMarker
import app.state.contract.Contract

/**
 * The entry point the download screen builds DownloadComponent through, from the components it
 * depends on.
 */
object DaggerDownloadComponent {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var appComponent: Contract? = null
        private var networkComponent: NetworkMarker? = null
        private var dispatchersComponent: DispatcherTag? = null
        private var imageComponent: Marker? = null

        // Calling a setter again replaces the value stored before.
        fun appComponent(appComponent: Contract) = apply { this.appComponent = appComponent }

        fun networkComponent(networkComponent: NetworkMarker) = apply { this.networkComponent = networkComponent }

        fun dispatchersComponent(dispatchersComponent: DispatcherTag) = apply { this.dispatchersComponent = dispatchersComponent }

        fun imageComponent(imageComponent: Marker) = apply { this.imageComponent = imageComponent }

        fun build() = DownloadComponent(appComponent!!, networkComponent!!, dispatchersComponent!!, imageComponent!!)
    }
}
