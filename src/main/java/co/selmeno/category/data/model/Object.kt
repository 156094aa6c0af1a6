/*
 * Titled item with a non-null image list and optional tagId and alias.
 */
package co.selmeno.category.data.model

import androidx.annotation.Keep

@Keep
data class Object(
    val title: String,
    val image: ArrayList<Image>,
    val tagId: String?,
    val alias: String?
)
