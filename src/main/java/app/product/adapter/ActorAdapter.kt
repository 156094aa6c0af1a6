/*
 * Shows a list of Product items in a RecyclerView. The items are kept in an AsyncListDiffer that
 * compares entries with ProductDiffCallback and sends updates to this adapter. Callers submit new
 * lists through differ. Each row inflates actor_row_item and gets the shared Glide RequestManager
 * and the ActorCallback.
 */
package app.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.product.binding.ThumbnailTitleBinding
import app.product.diff.ProductDiffCallback
import app.product.viewholder.ProductActorViewHolder
import app.actor.listener.ActorCallback
import co.selmeno.filmgardi.R
import co.selmeno.models.product.Product
import com.bumptech.glide.RequestManager

class ActorAdapter constructor(val listener: ActorCallback, val requestManager : RequestManager)
    : RecyclerView.Adapter<ProductActorViewHolder>() {

    val actorDiffer: AsyncListDiffer<Product> = AsyncListDiffer(this, ProductDiffCallback)
    val differ get() = actorDiffer

    override fun getItemCount() = actorDiffer.currentList.size

    override fun onBindViewHolder(holder : ProductActorViewHolder, position : Int) {
        // Reads from the differ's currentList, so the item count and the bound item both come from
        // the last list the differ applied.
        holder.bind(actorDiffer.currentList[position], position)
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) = ProductActorViewHolder(
            ThumbnailTitleBinding.bind(LayoutInflater.from(parent.context)
                .inflate(R.layout.actor_row_item, parent, false)),
            requestManager,
            listener)
}
