/*
 * Shows one button per season number and tracks which one is selected. The adapter is its own
 * IntCallback, so a tap in a SeasonViewHolder comes back to accept(), which updates the selection,
 * redraws the rows and then reports the new season to the DialogCallback.
 */
package app.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.binding2.RendaTiaSeasonRowItemBinding
import callbacks.DialogCallback
import callbacks.IntCallback
import app.ui.dialog.holder.SeasonViewHolder

class DialogSeasonAdapter(
    private val listener: DialogCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), IntCallback {
    /**
     * The caller fills this list; after changing it, the caller has to notify the adapter, because
     * nothing here does that.
     */
    val seasons = ArrayList<Int>()
    /**
     * Starts at 0, so no row shows as active until a season is picked, unless seasons contains 0.
     */
    var selectedSeason = 0

    /**
     * Tapping the season that is already selected returns early, so the listener hears only about
     * changes. Any other season redraws every row so the active state moves, for example from 1 to
     * 2, and only then calls onSeasonSelected.
     */
    override fun accept(season: Int) {
        if(season == selectedSeason) return
        selectedSeason = season
        notifyDataSetChanged()
        listener.onSeasonSelected(season)
    }

    override fun getItemCount(): Int {
        return seasons.size
    }

    /**
     * Pairs the row's season with the selected one, so the holder can decide on its own whether it
     * is active.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeasonViewHolder).bind(Pair(seasons[position], selectedSeason), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RendaTiaSeasonRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SeasonViewHolder(binding, this)
    }

}
