/*
 * Promotion holder: alias and mainTitle may be null, while type and children may not.
 */
package co.selmeno.product.data.model.integrated

import androidx.annotation.Keep

@Keep
data class Promotion(
    val alias: String?,
    val children: ArrayList<PromotionChildren>,
    val mainTitle: String?,
    val type: String
)
