package co.selmeno.product.data.model.details

import androidx.annotation.Keep
import app.product.display.DisplayType

class DetailsGallery {
	/**
	 * Only Gallery is kept. teaserUrl defaults to null, so image-only entries can omit it.
	 */
	@Keep
	data class Gallery(
		val imageUrl: String,
		val teaserUrl: String? = null,
		val type: DisplayType,
	) {
		companion object {
			/** The call form with the names the details row uses. */
			operator fun invoke(imageUrl: String, trailerUrl: String? = null, displayType: DisplayType) =
				Gallery(imageUrl, trailerUrl, displayType)
		}
	}
}
