/*
 * Single image reference holding only a non-null url string.
 */
package co.selmeno.category.data.model

import androidx.annotation.Keep

@Keep
data class Image(
    val url: String
)
