/*
 * Applies one loaded page of a serial to MaximumDialog: hides the progress bar, builds the season
 * strip once, and creates or extends the episode grid. A page with null episodes marks the last
 * page instead. It then clears isLoading and increments currentPage, completing the cycle that
 * loadEpisodes starts.
 */
package rendatia

import androidx.recyclerview.widget.RecyclerView
import app.ui.dialog.adapter.DialogProductAdapter
import app.ui.dialog.adapter.DialogSeasonAdapter
import app.util.hide
import co.selmeno.models.product.Product
import co.selmeno.models.serial.Serial
import co.selmeno.player.dialog.model.RendaTiaData
import co.selmeno.recyclerview.layoutmanager.RTLGridLayoutManager
import co.selmeno.recyclerview.layoutmanager.RTLLinearLayoutManager

class SerialLoadHandler(
    val rendaTiaData: RendaTiaData,
    val dialog: MaximumDialog<*>
) : (Serial) -> Unit {
    override fun invoke(serial: Serial) {
        val currentSeason: Int? =
            rendaTiaData.currentSeason ?: serial.seasonExist.first()
        val binding = dialog.binding!!
        binding.progressBar.hide()
        binding.recyclerView.apply {
            // The season adapter is built only once, so later pages leave the strip untouched.
            if (adapter == null) {
                layoutManager = RTLLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val adapt = DialogSeasonAdapter(dialog)
                adapt.seasons.addAll(serial.seasonExist)
                currentSeason?.let {
                    adapt.selectedSeason = it
                    adapt.notifyDataSetChanged()
                }
                adapter = adapt
            }
        }
        binding.episodesList.apply {
            if (adapter == null) {
                serial.episodes?.let { episodes ->
                    layoutManager = RTLGridLayoutManager(context, 4, RecyclerView.VERTICAL, false)
                    val adapt = DialogProductAdapter(dialog.requestManager, dialog)
                    adapt.differ.submitList(episodes)
                    adapter = adapt
                } ?: run {
                    dialog.isLastPage = true
                }

            } else {
                // Submits a new list holding the old items plus the new episodes, so the differ
                // sees a changed list; 20 shown plus 20 received gives 40.
                serial.episodes?.let { episodes ->
                    val oldList =
                        ArrayList<Product>().apply { addAll((adapter as DialogProductAdapter).differ.currentList) }
                    (adapter as DialogProductAdapter).differ.submitList(ArrayList<Product>().apply {
                        addAll(
                            oldList
                        ); addAll(episodes)
                    })
                } ?: run { dialog.isLastPage = true }
            }
        }
        dialog.isLoading = false
        // Advances even when episodes were null and isLastPage was set.
        dialog.currentPage++
    }
}
