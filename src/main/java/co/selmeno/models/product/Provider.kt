/*
 * Holds two non-null strings, one for streaming and one for download.
 */
package co.selmeno.models.product

import androidx.annotation.Keep

@Keep
data class Provider(
    val stream: String,
    val download: String
)
