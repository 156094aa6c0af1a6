/*
 * Tells AsyncListDiffer how to compare dialog rows: by id for identity and by equality for
 * content.
 */
package app.ui.dialog.diff

import co.selmeno.player.dialog.model.DialogListData
import androidx.recyclerview.widget.DiffUtil

class MinimumDiffCallback<T> : DiffUtil.ItemCallback<DialogListData.List<T>>() {
    override fun areContentsTheSame(
        oldItem: DialogListData.List<T>,
        newItem: DialogListData.List<T>
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: DialogListData.List<T>,
        newItem: DialogListData.List<T>
    ): Boolean {
        // Rows with the same id count as the same item, even if the title or active flag changed;
        // areContentsTheSame then decides whether the row is rebound.
        return oldItem.id == newItem.id
    }
}
