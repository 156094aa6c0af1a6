/*
 * Builds PreferencesComponent from the app contract and a fresh PreferencesModule.
 */
package app.core.preferences.di

import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.state.contract.Contract

/**
 * The entry point the code builds PreferencesComponent through.
 */
object DaggerPreferencesComponent {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        private var contract: Contract? = null

        fun appComponent(contract: Contract) = apply { this.contract = contract }

        // Both setters fill the same field, so whichever is called later wins.
        fun coreComponent(contract: Contract) = apply { this.contract = contract }

        // Throws NullPointerException if neither setter was called.
        fun build() = PreferencesComponent(contract!!, PreferencesModule())
    }
}
