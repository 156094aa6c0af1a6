/*
 * A download link with type and address; only isLoading is mutable and starts false.
 */
package co.selmeno.models.baloot

import androidx.annotation.Keep

@Keep
data class Link(
    val type: String,
    val address: String,
    var isLoading: Boolean = false
)
