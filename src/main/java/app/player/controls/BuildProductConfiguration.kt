/*
 * Starts playback of a product as a STREAM configuration. It first cancels restore signals by
 * render type, releases the player, clears cached data and rebinds the controller. It then builds
 * a Configuration from the product alias and a thumbnail, keeping the current userId and nid.
 */
package app.player.controls

import co.selmeno.models.product.Product
import co.selmeno.player.PlayerView
import co.selmeno.player.model.data.Configuration

class BuildProductConfiguration(val view: PlayerView) : (Product) -> Unit {
    override fun invoke(product: Product) {
        when (view.renderType) {
            "LIVE" -> view.cancelRestoreSignals(type = "player")
            "STREAM" -> view.cancelRestoreSignals(type = "both")
            "EKRAN" -> view.cancelRestoreSignals(type = "both")
        }

        view.releasePlayer()
        view.clearCachedData()
        view.runSafely(BindControllerAction(view))
        view.run {
            val alias = product.alias
            // The first small poster is used if that list is non-empty, otherwise the first
            // poster, otherwise null. For example, no small posters and two posters give the first
            // poster's url.
            val thumbnailUrl = if (!product.mainAndProductSmallPoster.isNullOrEmpty()) {
                product.mainAndProductSmallPoster?.first()?.url
            } else if (!product.poster.isNullOrEmpty()) {
                product.poster?.first()?.url
            } else null

            // Both nulls and the empty string are passed as they stand; the render type is always
            // STREAM.
            view.setConfiguration(Configuration(
                alias,
                null,
                "",
                thumbnailUrl,
                "STREAM",
                view.configuration.userId,
                view.configuration.nid,
                null
            ))
        }
    }
}
