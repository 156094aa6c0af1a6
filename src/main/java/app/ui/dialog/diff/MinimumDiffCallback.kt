package app.ui.dialog.diff

import co.selmeno.player.dialog.model.DialogListData
import y0.s.c.n

/**
 * Compares rows two ways: by id, and by whole-value equality.
 */
class MinimumDiffCallback<T> : n.e<DialogListData.List<T>>() {
    override fun a(
        oldItem: DialogListData.List<T>,
        newItem: DialogListData.List<T>
    ): Boolean {
        return oldItem == newItem
    }

    override fun b(
        oldItem: DialogListData.List<T>,
        newItem: DialogListData.List<T>
    ): Boolean {
        return oldItem.id == newItem.id
    }
}
