/*
 * Lists season numbers, each shown by a SeasonViewHolder. Every holder shares the adapter's single
 * selectedSeason live data, so a selection written by one holder is visible to the others and to
 * outside observers. Items are typed as Any but are treated as Int throughout.
 */
package app.kids.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.home.binding.ItemCardBinding
import app.homepage.presentation.home.rows.DiffListAdapter
import app.kids.episode.SeasonViewHolder
import co.selmeno.filmgardi.R
import androidx.lifecycle.MutableLiveData

class KidsSeasonAdapter : DiffListAdapter<Any, RecyclerView.ViewHolder>() {
    /**
     * This one instance goes to every holder. It holds no value until something sets one.
     */
    val selectedSeason = MutableLiveData<Int>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_kids_season, parent, false)
        val constraintLayout = view as ConstraintLayout
        val selectLayout = view.findViewById<ConstraintLayout>(R.id.selectLayout)
            ?: throw missingView(view, R.id.selectLayout)
        val title = view.findViewById<TextView>(R.id.title)
            ?: throw missingView(view, R.id.title)
        val binding = ItemCardBinding(constraintLayout, constraintLayout, selectLayout, title)
        return SeasonViewHolder(binding, selectedSeason)
    }

    /**
     * Both identity and content compare the Int values, so a season number acts as its own key. A
     * non-Int item fails the cast here and again in onBindViewHolder.
     */
    override fun isSameItem(oldItem: Any, newItem: Any): Boolean {
        return oldItem as Int == newItem as Int
    }

    override fun isSameContent(oldItem: Any, newItem: Any): Boolean {
        return oldItem as Int == newItem as Int
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SeasonViewHolder).bindSeason(getItem(position) as Int)
    }

    // Error thrown when a required child view is missing from the inflated layout
    private fun missingView(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
}
