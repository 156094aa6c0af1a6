/*
 * Shows a selectable list of filter names with a header entry at the top, and acts as the
 * FilterItemListener of its own holders. generateFilterList turns the names into
 * SearchFilter.Filter objects, marks the ones found in the previously selected list as active, and
 * submits them to the differ. Clicks on an entry whose isFilter is true go straight to the outer
 * listener. Clicks on other entries flip their state through StateHelper and redraw the changed
 * row.
 */
package search.filter.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncListDiffer
import app.search.filter.StateHelper
import app.main.search.databinding.SearchFilterRowItemBinding
import app.search.filter.diff.FilterDiffCallback
import app.search.filter.holder.FilterViewHolder
import search.filter.callback.FilterItemListener
import co.selmeno.filmgardi.R
import co.selmeno.search.data.model.SearchFilter

class FilterListAdapter(
    val context: Context,
    private val listener: FilterItemListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    FilterItemListener {
    override fun onFilterClick(filter: SearchFilter.Filter, isForcedActive: Boolean, addToSelected: Boolean) {
        // Entries with isFilter set are forwarded unchanged, except that isForcedActive is always
        // passed as false.
        if (filter.isFilter) listener.onFilterClick(filter, false, addToSelected)
        else {
            // Each item whose title matches flips the clicked filter's isActive once, and
            // StateHelper receives the list item together with the outer listener.
            filterList.currentList.forEachIndexed { index, item ->
                if (item.title == filter.title) {
                    filter.isActive = !filter.isActive
                    StateHelper.setFilterActiveWithDefaults(listener, item, isForcedActive)
                    // The item is sent as the change payload, but the payload version of
                    // onBindViewHolder is not overridden, so RecyclerView still does a full bind.
                    notifyItemChanged(index, filterList.currentList[index])
                }
            }
        }
    }


    private val filterList: AsyncListDiffer<SearchFilter.Filter> = AsyncListDiffer(this, FilterDiffCallback)

    override fun getItemCount(): Int = filterList.currentList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterViewHolder<SearchFilter.Filter>)
            .bindWithDefault(
                filterList.currentList[position],
                position
            )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder(
            SearchFilterRowItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ), this
        )
    }

    /**
     * Example: list ["A", "B"] with last ["B"] gives the header, then A inactive and B active.
     * Each name is checked against every entry of last, and the adapter returns itself so calls
     * can be chained.
     */
    fun generateFilterList(list: ArrayList<String>, last: ArrayList<String>): FilterListAdapter {
        val filterArrayList: ArrayList<SearchFilter.Filter> = ArrayList()
        list.forEachIndexed { index, filter ->
            val resultFilter = SearchFilter.Filter(filter, false)
            last.forEach { selectedFilter ->
                if (resultFilter.title == selectedFilter) resultFilter.isActive = true
            }
            // On each pass index equals the current size, so this appends and keeps the input
            // order.
            filterArrayList.add(index, resultFilter)
        }
        // Header entry at the top of the list
        filterArrayList.add(0, SearchFilter.Filter(context.getString(R.string.filter), true))
        filterList.submitList(filterArrayList)
        return this
    }

}
