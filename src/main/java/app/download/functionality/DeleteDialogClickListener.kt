/*
 * Opens the delete confirmation dialog and, once the user confirms, removes every download
 * selected in the fragment's list adapter. Each selected id gets its own coroutine on the download
 * service's IO dispatcher running RemoveDownloadBlock. If the list's adapter is not a
 * DownloadAdapter, nothing happens.
 */
package app.download.functionality

import android.view.View
import app.download.deletedialog.DownloadDeleteDialog
import app.download.service.RemoveDownloadBlock
import co.selmeno.download.presentation.DownloadFragment
import download.presentation.row.DownloadAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteDialogClickListener(val fragment: DownloadFragment, turnOffWrongLinkExceptionHandler: Boolean) : View.OnClickListener {

    override fun onClick(v: View) {
        val deleteDialog = DownloadDeleteDialog {
            with (fragment.binding.downloadList) {
                val adapter = this.adapter
                if (adapter is DownloadAdapter) {
                    with (adapter) {
                        if (this.selectedIds.isNotEmpty()) {
                            selectedIds.forEach { id ->
                                fragment.downloadManagerController.downloadService.apply {
                                    CoroutineScope(dispatcher.io).launch { RemoveDownloadBlock(this@apply, id)() }
                                }
                            }
                        }
                        // The removals are launched, not awaited, so the selection is cleared
                        // before they finish; each coroutine already holds its own id.
                        selectedIds.clear()
                    }
                }
            }
        }
        deleteDialog.show(fragment.requireActivity().supportFragmentManager, null)
    }
}
