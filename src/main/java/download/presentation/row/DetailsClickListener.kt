/*
 * Forwards a click on a row's details control to the adapter listener's onError, passing that
 * row's alias.
 */
package download.presentation.row

import android.view.View
import co.selmeno.download.presentation.adapter.model.DownloadData
import co.selmeno.models.download.DownloadInformation
import app.download.ui.binding.DownloadRowItemsBinding

/**
 * Holds the row data captured when the row was bound.
 */
class DetailsClickListener(
    val data: DownloadInformation.Data,
    binding: DownloadRowItemsBinding,
    val holder: DownloadAdapter.ViewHolder,
    model: DownloadData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.adapter.listener.onError(data.alias)
    }

}
