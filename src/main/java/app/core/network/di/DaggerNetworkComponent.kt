/*
 * Builds NetworkComponent from the app contract and a fresh NetworkComponentBuilder module.
 */
package app.core.network.di

import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.state.contract.Contract

/**
 * The entry point the code builds NetworkComponent through.
 */
object DaggerNetworkComponent {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var contract: Contract? = null

        fun appComponent(contract: Contract) = apply { this.contract = contract }

        // Both setters fill the same field, so whichever is called later wins.
        fun coreComponent(contract: Contract) = apply { this.contract = contract }

        // Throws NullPointerException if neither setter was called.
        fun build() = NetworkComponent(contract!!, NetworkComponentBuilder())
    }
}
