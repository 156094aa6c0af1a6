package app.kids.episode

import app.extensions.invisible
import app.extensions.visible
import app.home.binding.ItemCardBinding
import app.home.items.row.BaseLifecycleViewHolder
import y0.o.c0
import y0.o.d0

class SeasonViewHolder(
    val itemBinding: ItemCardBinding,
    internal val seasonSelectLiveData: c0<Int>,
) : BaseLifecycleViewHolder(itemBinding.root) {

    var selectedSeason: Int? = null

    override fun markStarted(modelPosition: Int) {
        bindSeason(modelPosition)
    }

    private fun bindSeason(position: Int) {
        super.markStarted(position)
        // The position is also the season number: it is shown in the title, sent on click, and
        // compared against for selection.
        selectedSeason = position
        itemBinding.title.text = "فصل $position"
        val self = this
        itemBinding.topLayout.setOnClickListener {
            seasonSelectLiveData.l(position)
        }
        seasonSelectLiveData.f(self, d0 { selectedSeason: Int? ->
            self.updateSelection(selectedSeason)
        })
        updateSelection(seasonSelectLiveData.d())
    }

    private fun updateSelection(season: Int?) {
        // Only the holder whose position equals season is highlighted; a null season highlights
        // none.
        if (selectedSeason == season) {
            itemBinding.selectLayout.visible()
        } else {
            itemBinding.selectLayout.invisible()
        }
    }


}
