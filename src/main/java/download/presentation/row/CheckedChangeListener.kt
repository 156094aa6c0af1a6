/*
 * Keeps the adapter's selectedIds in step with a row checkbox and drives the loading state through
 * the adapter's listener: checking adds the row's download id, unchecking removes it.
 */
package download.presentation.row

import android.widget.CompoundButton
import co.selmeno.download.presentation.adapter.model.DownloadData
import co.selmeno.models.download.DownloadInformation
import com.tonyodev.fetch2.Download
import app.download.ui.binding.DownloadRowItemsBinding

class CheckedChangeListener(
    val download: Download,
    data: DownloadInformation.Data,
    binding: DownloadRowItemsBinding,
    val holder: DownloadAdapter.ViewHolder,
    model: DownloadData
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Loading is switched on at every check but switched off only once no ids remain selected.
     */
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        with(holder.adapter) {
            if (isChecked) {
                selectedIds.add(download.id)
                listener.setLoading(true)
            } else {
                selectedIds.remove(download.id)
                if (selectedIds.isEmpty()) {
                    listener.setLoading(false)
                }
            }
        }
    }
}
