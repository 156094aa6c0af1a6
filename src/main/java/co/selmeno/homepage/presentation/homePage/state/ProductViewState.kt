/*
 * View state that adds an optional product to the base loading fields.
 */
package co.selmeno.homepage.presentation.homePage.state

import androidx.annotation.Keep

import co.selmeno.homepage.data.model.response.model.product.Product

@Keep
class ProductViewState (
    var product: Product? = null

) : BaseViewState()
