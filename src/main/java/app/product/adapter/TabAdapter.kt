/*
 * Shows product tabs as divider-and-text rows and turns a tab pick into a content row type. Each
 * ProductTabChildViewHolder gets the adapter as its IndexChangeListener. onIndexChanged marks the
 * tab active, maps the tab's header type to a RowType and hands that to the ContentListener.
 */
package app.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.ContentListener
import app.actor.listener.IndexChangeListener
import app.product.action.HeaderType
import app.product.action.RowType
import app.product.binding.DividerTextBinding
import app.product.controller.setActiveTab
import app.product.diff.TabDiffCallback
import app.product.viewholder.ProductTabChildViewHolder
import co.selmeno.filmgardi.R
import co.selmeno.product.data.model.list.ProductContent

class TabAdapter(private val listener: ContentListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(),
    IndexChangeListener {
    val tabDiffer = AsyncListDiffer(this, TabDiffCallback)

    override fun getItemCount(): Int = tabDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_tab_child_row_item, parent, false)
        val binding = DividerTextBinding.bind(view)
        return ProductTabChildViewHolder(binding, this)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ProductTabChildViewHolder) {
            val currentTag = tabDiffer.currentList[position]
            holder.renderTab(currentTag, position)
        }
    }

    override fun onIndexChanged(index: Int) {
        // This runs before the lookup below, which throws IndexOutOfBoundsException if the index
        // is outside the current list.
        setActiveTab(index)
        val header = tabDiffer.currentList[index].type
        // Any type not listed falls back to the details header.
        val rowType = when (header) {
            HeaderType.SIMILAR_HEADER -> RowType.SIMILAR_HEADER
            HeaderType.SERIALS_HEADER -> RowType.SERIALS_HEADER
            HeaderType.PROMOTION_HEADER -> RowType.PROMOTION_HEADER
            else -> RowType.DETAILS_HEADER
        }
        listener.onContentClicked(rowType)
    }

    /**
     * Exposes the differ's current list, which reflects a submitted list only after that list's
     * diff has been applied.
     */
    val tabs: MutableList<ProductContent.Tab> get() = tabDiffer.currentList
}
