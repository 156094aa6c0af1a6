/*
 * Base RecyclerView adapter whose list lives in an AsyncListDiffer. Submitted lists are diffed off
 * the main thread using the subclass's isSameItem and isSameContent, and the results reach the
 * adapter through AdapterUpdateCallback. Item lookups and counts read the differ's current list,
 * so they change only once a diff has been dispatched.
 */
package app.homepage.presentation.home.rows

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

abstract class DiffListAdapter<T : Any, H : RecyclerView.ViewHolder> : RecyclerView.Adapter<H>() {

    private val diffCallback = object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return isSameItem(oldItem, newItem)
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return isSameContent(oldItem, newItem)
        }
    }

    /**
     * Must stay below diffCallback, which is initialised first in declaration order and is handed
     * to the config here.
     */
    protected val differ: AsyncListDiffer<T> = AsyncListDiffer(AdapterUpdateCallback(this), AsyncDifferConfig.Builder(diffCallback).build())

    abstract fun isSameItem(oldItem: T, newItem: T): Boolean

    abstract fun isSameContent(oldItem: T, newItem: T): Boolean

    fun getItem(position: Int): T {
        return differ.currentList[position]
    }

    open fun submitFilterList(newFilterList: List<T>) {
        differ.submitList(newFilterList)
    }

    override fun getItemCount(): Int = differ.currentList.size

    /**
     * Inserts and removes redraw the whole list, while moves and changes send targeted
     * notifications.
     */
    inner class AdapterUpdateCallback(private val adapter: DiffListAdapter<T, H>) : ListUpdateCallback {
        override fun onInserted(position: Int, count: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onRemoved(position: Int, count: Int) {
            adapter.notifyDataSetChanged()
        }

        override fun onMoved(fromPosition: Int, toPosition: Int) {
            adapter.notifyItemMoved(fromPosition, toPosition)
        }

        override fun onChanged(position: Int, count: Int, payload: Any?) {
            adapter.notifyItemRangeChanged(position, count, payload)
        }
    }

    fun clear() {
        // A null list makes the differ's current list empty.
        differ.submitList(null)
    }
}
