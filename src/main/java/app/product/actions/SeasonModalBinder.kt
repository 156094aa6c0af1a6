/*
 * Fills the season picker sheet from the fragment's view model, reading the product and episodes
 * state once at bind time. It shows the product title and gives a season adapter the season list,
 * the current season and the sheet's dismiss action. The close button calls that same action.
 */
package app.product.actions

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.product.adapter.SeasonAdapter
import app.product.binding.ProductSeasonModalBinding
import app.sheet.scroll.ViewBinder
import co.selmeno.product.presentation.ProductFragment

/**
 * Binds the season picker sheet of a product page.
 *
 * @property fragment [ProductFragment] whose view model holds the product and season states
 */
class SeasonModalBinder(
    private val fragment: ProductFragment
) : ViewBinder {

    override fun bindView(binding: ViewBinding, dismiss: () -> Unit) {
        // The cast throws if a different binding type is passed.
        binding as ProductSeasonModalBinding
        with(fragment.viewModel) {
            // With no product or no season list, it returns before touching any view, leaving the
            // sheet unfilled.
            val product = this.productState.value.product ?: return
            val episodesState = this.episodesState.value
            val seasonList = episodesState.seasonExist ?: return

            binding.seasonTitle.text = product.title
            binding.seasonList.run {
                layoutManager = LinearLayoutManager(
                    context,
                    LinearLayoutManager.VERTICAL,
                    false
                )
                adapter = SeasonAdapter(fragment).apply {
                    setDismissAction(dismiss)
                    setSelectedSeason(episodesState.currentSeason)
                    seasonDiffer.submitList(seasonList)
                }
            }
            binding.closeButtonLayout.setOnClickListener {
                dismiss()
            }
        }
    }
}
