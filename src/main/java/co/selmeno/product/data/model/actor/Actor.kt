/*
 * Actor payload that pairs a biography with movie products, kept by @Keep.
 */
package co.selmeno.product.data.model.actor

import androidx.annotation.Keep
import co.selmeno.models.product.Product

@Keep
data class Actor(
	val biography: Biography,
	val movies: ArrayList<Product>,
)
