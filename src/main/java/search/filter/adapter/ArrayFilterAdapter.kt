/*
 * Shows a list of SearchFilter.Filter items in a RecyclerView. The items live in an
 * AsyncListDiffer, so lists submitted through arrayList are diffed in the background with
 * FilterDiffCallback and the resulting updates are sent to this adapter. Every row is a
 * FilterViewHolder that shares the listener given to the constructor.
 */
package search.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncListDiffer
import app.main.search.databinding.SearchFilterRowItemBinding
import app.search.filter.diff.FilterDiffCallback
import app.search.filter.holder.FilterViewHolder
import search.filter.callback.FilterItemListener
import co.selmeno.search.data.model.SearchFilter

class ArrayFilterAdapter(val listener: FilterItemListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Public so that callers can submit new lists through it; its currentList is the only data the
     * adapter reads, both for the item count and for binding.
     */
    val arrayList: AsyncListDiffer<SearchFilter.Filter> = AsyncListDiffer(this, FilterDiffCallback)

    override fun getItemCount(): Int = arrayList.currentList.size

    /**
     * The cast holds because onCreateViewHolder only ever creates FilterViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FilterViewHolder<SearchFilter.Filter>).
        bind(arrayList.currentList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return FilterViewHolder(
            SearchFilterRowItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), listener, true
        )
    }
}
