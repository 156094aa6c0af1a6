/*
 * Describes a related entry by its id, title, uri and alias.
 */
package co.selmeno.product.data.model.related

import androidx.annotation.Keep

@Keep
data class Related(
    val id: Int,
    val title: String,
    val uri: String,
    val alias: String
)
