/*
 * Response holding a non-null list of categories and an optional message.
 */
package co.selmeno.category.data.model

import androidx.annotation.Keep

@Keep
data class CategoryResponse(
    val body: ArrayList<Category>,
    val message: String?
)
