/*
 * Gives DiffUtil its comparisons for tab lists.
 */
package app.product.diff

import co.selmeno.product.data.model.list.ProductContent
import androidx.recyclerview.widget.DiffUtil

object TabDiffCallback : DiffUtil.ItemCallback<ProductContent.Tab>(){
    override fun areContentsTheSame(
        oldItem: ProductContent.Tab,
        newItem: ProductContent.Tab
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: ProductContent.Tab,
        newItem: ProductContent.Tab
    ): Boolean {
        // No old tab ever matches a new one, so DiffUtil never calls areContentsTheSame here and
        // replaces every tab on each update.
        return false
    }


}
