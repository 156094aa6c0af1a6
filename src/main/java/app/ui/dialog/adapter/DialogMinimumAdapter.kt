/*
 * Shows DialogListData.List<T> rows in a RecyclerView and hands new lists to an AsyncListDiffer,
 * which diffs them with MinimumDiffCallback before updating the adapter. Each row is a
 * MinimumViewHolder that holds the adapter's callback, so a tap passes the row's data straight
 * back to whoever built the adapter.
 */
package app.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.binding2.DialogMinimumRowItemBinding
import callbacks.GenericCallback
import app.ui.dialog.diff.MinimumDiffCallback
import app.ui.dialog.holder.MinimumViewHolder
import androidx.recyclerview.widget.AsyncListDiffer

class DialogMinimumAdapter<T>(
    private val listener: GenericCallback<T>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dialogMinimumDiffer = AsyncListDiffer(this, MinimumDiffCallback<T>())
    /**
     * Alias of the differ; callers submit new lists through it.
     */
    val differ get() = dialogMinimumDiffer

    override fun getItemCount(): Int {
        // Follows the differ's current list, so the count changes only once a submitted list has
        // been applied.
        return dialogMinimumDiffer.currentList.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever creates MinimumViewHolder; bind ignores
     * the false flag.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as MinimumViewHolder<T>).bind(dialogMinimumDiffer.currentList[position], position, false)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DialogMinimumRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MinimumViewHolder(binding, listener)
    }
}
