/*
 * Builds AppComponent from the Application with a fresh AppModule, either through a Builder (set,
 * then build) or through a Factory (one create call). DaggerCoreComponent hands out the same
 * Factory. Every build makes a new component, and nothing is cached here.
 */
package app.core.application.di

import android.app.Application
import app.state.contract.AppComponent
import app.state.contract.AppModule

/**
 * The entry point the code builds AppComponent through, in the two forms it uses.
 */
object DaggerAppComponent {
    @JvmStatic
    fun builder() = Builder()

    @JvmStatic
    fun factory() = Factory()

    class Builder {
        private var application: Application? = null

        // Null is accepted here, but build() then throws NullPointerException.
        fun application(application: Application?) = apply { this.application = application }

        fun build() = AppComponent(application!!, AppModule())
    }

    class Factory {
        /**
         * A null application throws NullPointerException at this point.
         */
        fun create(application: Application?) = AppComponent(application!!, AppModule())
    }
}

/**
 * The same component under the name some screens use.
 */
object DaggerCoreComponent {
    @JvmStatic
    fun factory() = DaggerAppComponent.Factory()
}
