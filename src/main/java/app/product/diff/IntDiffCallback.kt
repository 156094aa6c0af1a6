/*
 * Lets DiffUtil compare integer lists, where each value is both its own identity and its content.
 */
package app.product.diff

import androidx.recyclerview.widget.DiffUtil

object IntDiffCallback : DiffUtil.ItemCallback<Int>() {
    override fun areContentsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Int, newItem: Int): Boolean {
        return oldItem == newItem
    }
}
