/*
 * Lists Product items in a RecyclerView: lists submitted to the AsyncListDiffer are compared with
 * ProductDiffCallback, and each row is a ProductViewHolder that loads its poster through the
 * shared Glide RequestManager. Taps on a poster reach the DialogCallback as onProductSelected.
 */
package app.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.binding2.RendaTiaRowItemBinding
import callbacks.DialogCallback
import app.ui.dialog.diff.ProductDiffCallback
import app.ui.dialog.holder.ProductViewHolder
import androidx.recyclerview.widget.AsyncListDiffer
import com.bumptech.glide.RequestManager

class DialogProductAdapter(
    private val requestManager: RequestManager,
    private val listener: DialogCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Matches products by alias and rebinds a row only when the products are no longer equal.
     */
    val serialDiffer = AsyncListDiffer(this, ProductDiffCallback)
    val differ get() = serialDiffer

    override fun getItemCount(): Int {
        return serialDiffer.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).bind(serialDiffer.currentList[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every holder receives the same RequestManager and callback, so image loads and click
        // reports go through the adapter's owner.
        val binding = RendaTiaRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding, requestManager, listener)
    }

}
