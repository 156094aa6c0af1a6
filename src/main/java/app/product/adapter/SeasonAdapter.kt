/*
 * Shows season numbers as button rows, marks the one that matches selectedSeason, and closes its
 * container once a row is picked. Each row gets the adapter as its PositionListener. A pick goes
 * to the DetailsListener and then to the dismiss action, so setDismissAction must run before any
 * row can be tapped.
 */
package app.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.DetailsListener
import app.actor.listener.PositionListener
import app.product.binding.ButtonBinding
import app.product.diff.IntDiffCallback
import app.product.viewholder.ProductSeasonViewHolder
import co.selmeno.filmgardi.R

class SeasonAdapter(private val listener: DetailsListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    PositionListener {
    val seasonDiffer = AsyncListDiffer(this, IntDiffCallback)
    private var selectedSeason = 0
    private lateinit var dismiss: () -> Unit

    /**
     * Only rows bound after this call see the new value, since nothing here requests a rebind.
     */
    fun setSelectedSeason(season: Int) {
        selectedSeason = season
    }

    fun setDismissAction(action: () -> Unit) {
        dismiss = action
    }

    override fun getItemCount(): Int = seasonDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_season_row_item, parent, false)
        val binding = ButtonBinding.bind(view)
        return ProductSeasonViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each row gets its own season value paired with the selected one, such as (3, 2) for
        // season 3 while season 2 is selected.
        val autoRowData = Pair(seasonDiffer.currentList[position], selectedSeason)
        (holder as ProductSeasonViewHolder).bind(autoRowData, position)
    }

    override fun onPositionChanged(position: Int) {
        listener.onSeasonSelected(position)
        dismiss()
    }

}
