/*
 * Lists download links as button rows and tracks a loading flag for each row. Callers give lists
 * straight to downloadDiffer. setLoading then changes the flag on the matching item and asks for a
 * rebind, which passes the flag to DownloadViewHolder.renderDownload.
 */
package app.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.PairListener
import app.product.binding.ButtonProgressBinding
import app.product.diff.LinkDiffCallback
import app.product.viewholder.DownloadViewHolder
import co.selmeno.filmgardi.R

class DownloadAdapter(private val listener: PairListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val downloadDiffer = AsyncListDiffer(this, LinkDiffCallback)

    override fun getItemCount(): Int = downloadDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.product_download_row_item, parent, false)
        val binding = ButtonProgressBinding.bind(view)
        return DownloadViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder as a DownloadViewHolder, so the cast matches.
        val viewHolder: DownloadViewHolder = holder as DownloadViewHolder
        val data = downloadDiffer.currentList[position]
        viewHolder.renderDownload(data, data.isLoading)
    }

    fun setLoading(type: String, isLoading: Boolean) {
        // Changes the item object in place instead of submitting a new list. It stops at the first
        // item whose type equals the given one, and if no item matches, nothing changes.
        for (index in downloadDiffer.currentList.indices) {
            if (downloadDiffer.currentList[index].type == type) {
                downloadDiffer.currentList[index].isLoading = isLoading
                notifyItemChanged(index)
                break
            }
        }
    }
}
