package app.product.clicklisteners

import android.view.View
import app.product.viewholder.ProductSerialFooterViewHolder

/**
 * Class To Manage Filter Reset Click Listener
 *
 * @property owner [ProductSerialFooterViewHolder]
 */
class ResetClickListener(
    private val owner: ProductSerialFooterViewHolder,
    showYouTube: Boolean,
    goToUserNotifications: Boolean
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The click carries no data. The owner's listener decides what gets reset.
        owner.listener.onReset()
    }
}
