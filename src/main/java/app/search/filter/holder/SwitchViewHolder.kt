/*
 * Binds the on/off switch row from a nullable Boolean, treating null as off, and reports user
 * toggles through CheckedChangeListener.
 */
package app.search.filter.holder

import app.ui.binding2.SwitchRowBinding
import search.filter.callback.FilterListener
import app.ui.adapter.BindingViewHolder

class SwitchViewHolder(
    val binding: SwitchRowBinding,
    val listener: FilterListener,
) : BindingViewHolder<Any?>(binding.root) {

    override fun bind(data: Any?, position: Int, showOldPrice: Boolean) {
        val item = data as Boolean?
        try {
            binding.toggle.apply {
                // The old listener is removed before isChecked is set, so restoring the state
                // during bind does not call handleDubbed.
                setOnCheckedChangeListener(null)
                isChecked = item.takeIf { it != null } ?: false
                setOnCheckedChangeListener(
                    CheckedChangeListener(
                        holder = this@SwitchViewHolder,
                        data = item,
                    )
                )
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
    }
}
