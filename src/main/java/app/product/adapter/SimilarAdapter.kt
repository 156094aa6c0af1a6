/*
 * Lists related products in the normal promotion row layout, with RelatedDiffCallback comparing
 * list versions off the main thread. Each RelatedViewHolder receives the image loader and the
 * TextListener directly. Clicks therefore go straight to the caller, and the adapter keeps no
 * state beyond the differ.
 */
package app.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.TextListener
import app.product.diff.RelatedDiffCallback
import app.product.viewholder.RelatedViewHolder
import app.promotion.binding.PromotionNormalBinding
import com.bumptech.glide.RequestManager

class SimilarAdapter(private val requestManager: RequestManager, private val listener: TextListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val similarDiffer = AsyncListDiffer(this, RelatedDiffCallback)

    override fun getItemCount(): Int = similarDiffer.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = PromotionNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return RelatedViewHolder(binding, requestManager, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder creates only RelatedViewHolder, so this check passes for every holder
        // it makes.
        if (holder is RelatedViewHolder) {
            val currentTag = similarDiffer.currentList[position]
            holder.bind(currentTag, position)
        }
    }
}
