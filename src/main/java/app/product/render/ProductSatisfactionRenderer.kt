/*
 * Renders the satisfaction line from dorteto view states. On success it joins the production year,
 * the first dubbed name and a percentage built from the Wilson score into the satisfactionText
 * view. The product comes from the view model's current product state, so text is written only
 * once a product is loaded.
 */
package app.product.render

import app.loading.state.ViewStatus
import app.product.controller.joinItems
import app.product.controller.showErrorMessage
import co.selmeno.filmgardi.R
import co.selmeno.product.presentation.ProductFragment
import co.selmeno.product.presentation.state.DortetoViewState
import kotlin.math.round

/**
 * Render product satisfaction.
 */
class ProductSatisfactionRenderer(
    private val fragment: ProductFragment
) : (DortetoViewState) -> Unit {

    override fun invoke(state: DortetoViewState) {
        when (state.viewStatus) {
            ViewStatus.ERROR -> fragment.showErrorMessage(state.message)
            ViewStatus.SUCCESS -> {
                // Scales wilson to a percentage. For example, 0.874 becomes 87.4, which rounds to
                // 87 and is shown as %87.
                val satisfaction = state.wilson * 100
                // Without a loaded product, the whole success branch returns and leaves the text
                // untouched.
                val product = fragment.viewModel.productState.value.product ?: return
                // Foreign products show the gregorian year, others the solar one
                val productionYear = if (!product.Foreign.isNullOrEmpty()) {
                    // With no gregorian year the year slot is an empty string.
                    product.productionYear.gregorian.firstOrNull()?.name ?: ""
                } else {
                    val solar = product.productionYear.solar
                    if (!solar.isNullOrEmpty()) solar.first().name else ""
                }
                val dubbed = product.dubbed
                // Four items are always passed in the order year, dubbed name, satisfaction text
                // and a single space, with empty strings standing in for a missing year or dubbed
                // entry.
                fragment.binding.satisfactionText.text = joinItems(
                    arrayOf(
                        productionYear,
                        if (!dubbed.isNullOrEmpty()) dubbed.first().name else "",
                        fragment.getString(
                            R.string.product_satisfaction,
                            "%${round(satisfaction).toInt()}"
                        ),
                        " "
                    )
                )
            }
            else -> {
            }
        }
    }
}
