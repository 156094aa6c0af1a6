/*
 * Supplies the RecyclerView adapter for rows of filters, inflating a list or grid item layout and
 * binding each filter through a FilterViewHolder. setRecyclerListener has to run before any holder
 * is created, because onCreateViewHolder hands every holder the wrapped listener read from a
 * lateinit field. Subclasses replace only holder creation and reuse binding, recycling and diffing
 * from here. Recycling clears the Glide request on a holder's poster, so a reused view does not
 * show the previous image.
 */
package ui.homepage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.homepage.presentation.home.rows.DiffListAdapter
import app.homepage.presentation.home.rows.RowEventListener
import app.home.binding.ItemProductBinding
import app.home.binding.ItemProductGridBinding
import app.home.items.filter.FilterViewHolder

import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter

import com.bumptech.glide.RequestManager

open class BaseProductAdapter(protected  val requestManager: RequestManager) :
    DiffListAdapter<Filter, RecyclerView.ViewHolder>() {
    /**
     * Read at each holder creation and bind, so a change only affects holders created or bound
     * afterwards.
     */
    var isGrid: Boolean = false
    /**
     * Diff key: the alias, falling back to clickUrl, and null when both are null.
     */
    private fun Filter.getFilterKey(): String? {
        return alias ?: clickUrl
    }

    private lateinit var recyclerListener: RowEventListener
    /**
     * Throws UninitializedPropertyAccessException if read before setRecyclerListener has been
     * called.
     */
    protected val requireRecyclerListener: RowEventListener get() = recyclerListener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)

        val binding: ViewBinding = if (isGrid) {
            ItemProductGridBinding.inflate(layoutInflater, parent, false)
        } else {
            ItemProductBinding.inflate(layoutInflater, parent, false)
        }

        return FilterViewHolder(
            binding = binding,
            context = parent.context,
            recyclerListener = requireRecyclerListener,
            requestManager = requestManager
        )
    }

    fun setRecyclerListener(listener: RowEventListener) {
        // Wraps the caller's listener so that a click by position is turned into the Filter at
        // that position, which is reported through onFilterSelected before onItemClick.
        this.recyclerListener = object : RowEventListener {
            override fun onRowClick(item: HomePageRow) {
                listener.onRowClick(item)
            }

            override fun onItemClick(position: Int) {
                val item = getItem(position)
                listener.onFilterSelected(item)
                listener.onItemClick(position)
            }

            override fun onFilterSelected(item: Filter) {
                listener.onFilterSelected(item)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as FilterViewHolder
        // Example: with 5 items, only position 4 gets true.
        val isLastItem = position == itemCount - 1
        viewHolder.bind(
            getItem(position),
            isLastItem,
            isGrid
        )

    }


    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val viewHolder = holder as FilterViewHolder
        val imageView = viewHolder.poster
        if (imageView != null) {
            viewHolder.requestManager.clear(imageView)
            imageView.setImageDrawable(null)
        }
    }

    override fun isSameItem(oldItem: Filter, newItem: Filter): Boolean {
        // Items match only when they are equal and have a non-null key, so two equal filters with
        // neither alias nor clickUrl never count as the same item.
        return oldItem == newItem
                && oldItem.getFilterKey() != null
                && oldItem.getFilterKey() == newItem.getFilterKey()
    }

    override fun isSameContent(oldItem: Filter, newItem: Filter): Boolean {
        return oldItem == newItem
    }
}
