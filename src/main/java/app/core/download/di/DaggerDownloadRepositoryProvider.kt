/*
 * Offers a Dagger-shaped builder for the dispatcher component. build() always returns a new
 * DownloadRepositoryProvider.
 */
package app.core.download.di

import app.dispatch.tag.DownloadRepositoryProvider
import app.state.contract.Contract

/**
 * The entry point the code builds the dispatcher component (DownloadRepositoryProvider) through.
 */
object DaggerDownloadRepositoryProvider {
    @JvmStatic
    fun builder() = Builder()

    class Builder {
        // The contract is accepted only to keep the builder's shape; nothing is stored.
        fun coreComponent(contract: Contract) = this

        fun build() = DownloadRepositoryProvider()
    }
}
