/*
 * Builds the image component, GlideComponent, from the app component with a fresh
 * GlideComponentBuilder module. appComponent must be called first, or build() throws
 * NullPointerException.
 */
package app.common.image.di

import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.state.contract.Contract

/**
 * The entry point the download screen builds GlideComponent (its image component) through.
 */
object DaggerImageComponent {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var contract: Contract? = null

        fun appComponent(contract: Contract) = apply { this.contract = contract }

        fun build() = GlideComponent(contract!!, GlideComponentBuilder())
    }
}
