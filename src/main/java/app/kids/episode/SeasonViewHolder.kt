/*
 * Season tab holder: it shows a label with its position, writes that position into a shared
 * selection LiveData when tapped, and observes the same LiveData so the bottom indicator shows
 * only on the tab whose position matches. All holders sharing that LiveData therefore update
 * together after one tap.
 */
package app.kids.episode

import app.view.utils.invisible
import app.view.utils.visible
import app.home.binding.ItemCardBinding
import app.home.items.row.BaseLifecycleViewHolder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

class SeasonViewHolder(
    val itemBinding: ItemCardBinding,
    internal val seasonSelectLiveData: MutableLiveData<Int>,
) : BaseLifecycleViewHolder<Int>(itemBinding.root) {

    /**
     * Holds this tab's own position, not the selected one; updateSelection compares it with the
     * shared value.
     */
    var selectedSeason: Int? = null

    override fun markStarted(modelPosition: Int) {
        bindSeason(modelPosition)
    }

    fun bindSeason(position: Int) {
        super.markStarted(position)
        selectedSeason = position
        itemBinding.textView.text = "فصل $position"
        val self = this
        itemBinding.topLayout.setOnClickListener {
            // Setting value must happen on the main thread, and every observing tab then runs
            // updateSelection.
            seasonSelectLiveData.value = position
        }
        seasonSelectLiveData.observe(self, Observer { selectedSeason: Int? ->
            self.updateSelection(selectedSeason)
        })
        // Applies the current value right away, so a null value hides the indicator; a value of 2
        // shows it only on the tab bound to position 2.
        updateSelection(seasonSelectLiveData.value)
    }

    private fun updateSelection(season: Int?) {
        // The comparison is equality on nullable Int, so after a bind a null season never matches
        // this tab.
        if (selectedSeason == season) {
            itemBinding.bottomLayout.visible()
        } else {
            itemBinding.bottomLayout.invisible()
        }
    }


}
