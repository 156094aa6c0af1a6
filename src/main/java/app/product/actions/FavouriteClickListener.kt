/*
 * Forwards every click, whatever the view, to the product fragment's handleClickController as a
 * FAVOURITE action. The companion invoke lets callers build it with fragmentType and isFavourite
 * names.
 */
package app.product.actions

import android.view.View
import app.product.action.ProductAction
import app.product.controller.handleClickController
import co.selmeno.product.presentation.ProductFragment

class FavouriteClickListener(
    private val fragment: ProductFragment,
    isShouldShare: Boolean
) : View.OnClickListener {

    override fun onClick(view: View?) =
        fragment.handleClickController(ProductAction.FAVOURITE)

    companion object {
        /** The call form with the names the favourite renderer passes. */
        operator fun invoke(fragmentType: ProductFragment, isFavourite: Boolean) = FavouriteClickListener(fragmentType, isFavourite)
    }
}
