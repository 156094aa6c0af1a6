/*
 * Exposes the network component's Retrofit builder to the components that depend on it, which
 * create their services from it.
 */
package app.network.component

import retrofit2.Retrofit

/**
 * What the network component hands to the components that depend on it.
 */
interface NetworkGraph : NetworkMarker {
    fun retrofitBuilder(): Retrofit.Builder
}
