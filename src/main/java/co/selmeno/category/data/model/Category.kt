/*
 * Titled category with optional icon; Object resolves to this package's class, not
 * java.lang.Object.
 */
package co.selmeno.category.data.model

import androidx.annotation.Keep

@Keep
data class Category(
    val title: String,
    val icon: String?,
    val `object`: ArrayList<Object>
)
