/*
 * Takes the download list fetched from the download library and decides how the download screen is
 * rendered. If the list is not empty and the manager reports an existing service, a new adapter is
 * filled straight from the list. Otherwise the screen shows the synchronizing state, the
 * controller synchronizes, and the list or the empty state is then rendered on the main
 * dispatcher. After a successful sync, a pending default download is started unless the device
 * already has that quality.
 */
package app.download.functionality

import androidx.lifecycle.lifecycleScope
import app.download.ui.addDownload
import app.download.ui.createAdapter
import app.download.ui.hideEmptyState
import app.download.ui.hideSynchronizing
import app.download.ui.renderDownloadList
import app.download.ui.renderEmptyState
import app.utils.gone
import app.utils.showMessage
import app.utils.visible
import co.selmeno.download.presentation.DownloadFragment
import co.selmeno.downloadmanager.service.DownloadManager
import co.selmeno.models.download.DownloadInformation
import com.tonyodev.fetch2.Download
import com.tonyodev.fetch2core.Func
import kotlinx.coroutines.launch

class SynchronizeListCallback(
    val presenter : DownloadManager,
    val fragment: DownloadFragment
): Func<List<Download>> {
    override fun call(list: List<Download>) {
        if (list.isNotEmpty()) {
            // serviceExists chooses between filling a fresh adapter from the fetched list and
            // running a full synchronization.
            presenter.observeDownloads { serviceExists ->
                if (serviceExists) {
                    fragment.createAdapter()
                    list.forEach { fragment.addDownload(it) }
                } else {
                    // If accessing binding throws IllegalStateException, the stack trace is
                    // printed and synchronization still proceeds.
                    try {
                        fragment.binding.apply {
                            fragment.hideEmptyState()
                            downloadLoading.visible()
                            downloadSynchronizeText.visible()
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                    run {
                        fragment.downloadManagerController.synchronize { synchronized ->
                            if (synchronized) {
                                // UI updates are launched in the fragment's lifecycleScope on the
                                // main dispatcher, so they are cancelled if the fragment's
                                // lifecycle is destroyed first.
                                fragment.lifecycleScope.launch(fragment.dispatcher.main) {
                                    fragment.renderDownloadList()
                                    fragment.hideSynchronizing()
                                }

                                // After synchronizing, queue the pending download if one is set
                                val defaultData = DownloadInformation.defaultData
                                if (defaultData.alias != "") {
                                    // queryDownloadLink receives the nid as a string plus the
                                    // quality, and its callback reports whether that download
                                    // already exists.
                                    fragment.downloadManagerController.queryDownloadLink(
                                        defaultData.nid.toString(), defaultData.quality
                                    ) {
                                        // If we don't have this download then we will start downloading
                                        if (!it) {
                                            fragment.downloadManagerController.startDownload(
                                                defaultData,
                                                EmptyBeginListener
                                            )
                                            // The pending data is reset only when a download was
                                            // started, so a quality already on the device leaves
                                            // it set for the next synchronization.
                                            DownloadInformation.defaultData = DownloadInformation.createDefaultData()
                                        } else {
                                            // Else we tell the user that this quality is already on the device
                                            fragment.showMessage(
                                                fragment.getString(
                                                    co.selmeno.filmgardi.R.string.error_message_thisFilmExistOnDevice,
                                                    defaultData.quality
                                                )
                                            )
                                        }
                                    }
                                }
                            } else {
                                // A failed sync hides the synchronizing state and falls back to
                                // the empty state, on the main dispatcher like the list above.
                                fragment.lifecycleScope.launch(fragment.dispatcher.main) {
                                    fragment.hideSynchronizing()
                                    fragment.renderEmptyState()
                                }
                            }
                        }
                    }
                }
            }
        } else {
            // An empty fetched list skips observeDownloads and shows the empty state directly.
            fragment.renderEmptyState()
        }

        // This runs as soon as observeDownloads has been called, not after work that happens later
        // inside its callbacks, such as the launches on the main dispatcher.
        fragment.binding.downloadLoading.gone()
    }
}
