/*
 * RecyclerView holder base whose subclasses fill the item view in bind. animate defaults to false.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<T> internal constructor(binding: View): RecyclerView.ViewHolder(binding){

    abstract fun bind(item: T, position: Int, animate: Boolean = false)
}
