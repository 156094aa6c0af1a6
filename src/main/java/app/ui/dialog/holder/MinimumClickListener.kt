/*
 * On a tap, passes only the row's data value, not the whole row, to the holder's callback.
 */
package app.ui.dialog.holder

import android.view.View
import co.selmeno.player.dialog.model.DialogListData

class MinimumClickListener<T>(
    private val holder: MinimumViewHolder<T>,
    private val item: DialogListData.List<T>
): View.OnClickListener {
    override fun onClick(view: View?) {
        holder.listener.accept(item.data)
    }

}
