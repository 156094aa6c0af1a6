/*
 * Lists Source search results in a RecyclerView. sourceList is a public AsyncListDiffer that diffs
 * new lists with SourceDiffCallback and sends the updates to this adapter. Every row is a
 * SearchViewHolder that gets the Glide RequestManager and the result listener, and binding passes
 * each Source's source field and its position.
 */
package search.filter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.AsyncListDiffer
import app.main.search.databinding.SearchContentRowItemBinding
import app.search.filter.diff.SourceDiffCallback
import app.search.filter.holder.SearchViewHolder
import search.filter.callback.SearchContentListener
import co.selmeno.search.data.model.response.search.Source
import com.bumptech.glide.RequestManager

class SearchContentAdapter(
    private val requestManager: RequestManager,
    private val searchContentListener: SearchContentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Callers submit result lists here, and both the item count and binding read its currentList.
     */
    val sourceList: AsyncListDiffer<Source> = AsyncListDiffer(this, SourceDiffCallback)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchViewHolder(
            SearchContentRowItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), requestManager, searchContentListener
        )
    }

    override fun getItemCount(): Int = sourceList.currentList.size

    /**
     * The cast holds because onCreateViewHolder only creates SearchViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as SearchViewHolder).bindWithDefault(
            sourceList.currentList[position].source, position
        )
    }

}
