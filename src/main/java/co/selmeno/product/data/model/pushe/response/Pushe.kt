/*
 * Carries one flag telling whether an item is a favorite.
 */
package co.selmeno.product.data.model.pushe.response

import androidx.annotation.Keep

@Keep
data class Pushe(
    val isFavorite: Boolean
)
