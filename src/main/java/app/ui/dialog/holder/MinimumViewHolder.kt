/*
 * Binds a dialog row to a single button: its title, a text color and activated state that follow
 * isActive, and a click listener that reports the row's data.
 */
package app.ui.dialog.holder

import app.player.binding2.DialogMinimumRowItemBinding
import app.ui.adapter.BindingViewHolder
import callbacks.GenericCallback
import co.selmeno.filmgardi.R
import co.selmeno.player.dialog.model.DialogListData
import androidx.core.content.res.ResourcesCompat

class MinimumViewHolder<T>(
    private val binding: DialogMinimumRowItemBinding,
    val listener: GenericCallback<T>
) : BindingViewHolder<DialogListData.List<T>>(binding.root) {

    override fun bind(value: DialogListData.List<T>, position: Int, flag: Boolean) {
        binding.apply {
            dialogRowBtn.text = value.title
            // Active rows use gray_light_3 and inactive rows use gray_transparent_70.
            val color =
                if (value.isActive) ResourcesCompat.getColor(
                    dialogRowBtn.context.resources,
                    R.color.gray_light_3,
                    null
                ) else ResourcesCompat.getColor(dialogRowBtn.context.resources, R.color.gray_transparent_70, null)
            dialogRowBtn.setTextColor(color)
            dialogRowBtn.isActivated = value.isActive

            // A new listener is set on every bind so that a recycled holder reports its current
            // item, not the item it held before.
            dialogRowBtn.setOnClickListener(
                MinimumClickListener(
                    this@MinimumViewHolder,
                    value
                )
            )
        }
    }

}
