package search.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.main.search.databinding.SearchContentRowItemBinding
import app.search.filter.diff.SourceDiffCallback
import app.search.filter.holder.SearchViewHolder
import search.filter.callback.SearchContentListener
import co.selmeno.search.data.model.response.search.Source
import i.d.a.j
import y0.s.c.e

class SearchContentAdapter(
    private val requestManager: j,
    private val searchContentListener: SearchContentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows are compared by SourceDiffCallback.
     */
    private val sourceList: e<Source> = e(this, SourceDiffCallback)


    /**
     * Single view type, so viewType is unused. requestManager and the listener are shared by every
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchViewHolder(
            SearchContentRowItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), requestManager, searchContentListener
        )
    }

    override fun getItemCount(): Int = sourceList.f.size

    /**
     * Only the nested source of each Source is bound, not the whole item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchViewHolder).bindWithDefault(
            sourceList.f[position].source, position
        )
    }

}
