/*
 * Builds GlideComponent in one of two ways: straight from the application that AppContext holds,
 * or from an app component given to the builder.
 */
package app.core.glide.di

import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.contract.Contract
import app.state.holder.AppContext

/**
 * The entry point the code builds GlideComponent through, on the application's context.
 */
object DaggerGlideComponent {
    /**
     * Makes a new AppComponent on each call instead of reusing one. It throws NullPointerException
     * while AppContext.application is still null.
     */
    @JvmStatic
    fun create() = GlideComponent(AppComponent(AppContext.application!!, AppModule()), GlideComponentBuilder())

    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var contract: Contract? = null

        fun appComponent(contract: Contract) = apply { this.contract = contract }

        // Throws NullPointerException unless appComponent was called first.
        fun build() = GlideComponent(contract!!, GlideComponentBuilder())
    }
}
