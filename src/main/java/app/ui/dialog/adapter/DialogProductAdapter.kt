package app.ui.dialog.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.player.binding2.RendaTiaRowItemBinding
import callbacks.DialogCallback
import app.ui.dialog.diff.ProductDiffCallback
import app.ui.dialog.holder.ProductViewHolder
import i.d.a.j
import y0.s.c.e

class DialogProductAdapter(
    private val requestManager: j,
    private val listener: DialogCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Rows are compared through ProductDiffCallback, by alias and by full equality.
     */
    val serialDiffer = e(this, ProductDiffCallback)

    override fun getItemCount(): Int {
        return serialDiffer.f.size
    }

    /**
     * The cast holds because onCreateViewHolder only ever returns a ProductViewHolder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).bind(serialDiffer.f[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = RendaTiaRowItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ProductViewHolder(binding, requestManager, listener)
    }

}
