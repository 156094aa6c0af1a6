/*
 * Used as the ImageRequestListener action for the series top image. It fills backgroundImage with
 * a HomeSliderAdapter gradient built from the product's poster color, or from a fixed fallback
 * color string when that is null.
 */
package app.kids.series.view

import ui.homepage.adapter.HomeSliderAdapter
import co.selmeno.homepage.data.model.response.model.product.Product
import co.selmeno.homepage.presentation.kidsPage.KidsSeriesFragment

class PosterColorProvider(
  private val product: Product,
  private val seriesFragment: KidsSeriesFragment
) : () -> Unit {
  override fun invoke() {
    val posterColor = product.mainAndProductPosterColor ?: "#5a44ab"
    seriesFragment.binding.backgroundImage.setImageDrawable(
      HomeSliderAdapter.GradientFactory.createDrawable(
        posterColor
      )
    )
  }
}
