package app.product.clicklisteners

import android.view.View
import app.product.viewholder.DownloadViewHolder
import co.selmeno.models.baloot.Link

/**
 * Class To Manage Link Click Listener
 *
 * @property owner [DownloadViewHolder]
 * @property link [Link]
 */
class LinkClickListener(
    private val owner: DownloadViewHolder,
    showYouTube: Boolean,
    private val link: Link
) : View.OnClickListener {
    /**
     * Passes the link's address and type on unchanged.
     */
    override fun onClick(v: View?) {
        owner.listener.onPairSelected(link.address, link.type)
    }
}
