/*
 * Actor details: description may be null, and avatar lists image Urls.
 */
package co.selmeno.product.data.model.actor

import androidx.annotation.Keep
import co.selmeno.models.tag.Url

@Keep
data class Biography(
	val name: String,
	val bornDate: String,
	val birthplace: String,
	val description: String?,
	val avatar: ArrayList<Url>,
)
