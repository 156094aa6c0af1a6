/*
 * Shows promotion children in one of two row layouts, chosen for the whole list by a layout type
 * string. getItemViewType maps the string to 1 or 2, and onCreateViewHolder inflates the matching
 * binding. Both branches build a PromotionViewHolder, which also receives the type string, the
 * image loader and the click listener.
 */
package app.product.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.TextListener
import app.product.diff.PromotionChildrenDiffCallback
import app.product.viewholder.PromotionViewHolder
import app.promotion.binding.PromotionHorizontalBinding
import app.promotion.binding.PromotionNormalBinding
import co.selmeno.filmgardi.R
import com.bumptech.glide.RequestManager

class PromotionAdapter(private val requestManager: RequestManager, private val listener: TextListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val promotionDiffer = AsyncListDiffer(this, PromotionChildrenDiffCallback)
    /**
     * Starts empty, which maps to the horizontal layout until setLayoutType is called.
     */
    private var layoutType = ""

    /**
     * Call this before rows are created, because holders that already exist keep the type string
     * they were given.
     */
    fun setLayoutType(type: String) {
        layoutType = type
    }

    override fun getItemCount(): Int = promotionDiffer.currentList.size

    // 1: normal row layout, 2: horizontal row layout
    override fun getItemViewType(position: Int): Int = if (layoutType == NORMAL_AUTO || layoutType == NORMAL_CUSTOM) 1 else 2

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 1) {
            val binding = PromotionNormalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            PromotionViewHolder(binding, layoutType, requestManager, listener)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.product_row_item_horizontal, parent, false)
            val binding = PromotionHorizontalBinding.bind(view)
            PromotionViewHolder(binding, layoutType, requestManager, listener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PromotionViewHolder) {
            val currentTag = promotionDiffer.currentList[position]
            holder.bind(currentTag, position)
        }
    }

    companion object {
        val NORMAL_AUTO = "normal_auto"

        val NORMAL_CUSTOM = "normal_custom"
    }
}
