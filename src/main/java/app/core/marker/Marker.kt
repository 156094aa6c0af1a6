package app.core.marker

import com.bumptech.glide.RequestManager

/**
 * What the Glide component hands to the components that depend on it.
 */
interface Marker {
    fun requestManager(): RequestManager
}
