/*
 * One promotion child: non-null text fields plus a list of poster Url objects.
 */
package co.selmeno.product.data.model.integrated

import androidx.annotation.Keep

import co.selmeno.models.tag.Url

@Keep
data class PromotionChildren(
        val alias: String,
        val image: String,
        val url: String,
        val poster: ArrayList<Url>,
        val title: String,
)
