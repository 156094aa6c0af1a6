/*
 * When the row's button is clicked, passes the bound SettingItem's settingItemType to the
 * EditFieldCallback of the holder's adapter.
 */
package app.profile.ui.adapter

import android.view.View
import android.widget.Button
import co.selmeno.profile.data.model.SettingItem

class SettingClickListener(button: Button,
                           private val viewHolder: SettingAdapter.SettingNormalViewHolder,
                           private val settingItem: SettingItem) : View.OnClickListener {

    override fun onClick(view: View?) {
        viewHolder.adapter.listener.onDialogTypeSelected(settingItem.settingItemType)
    }
}
