/*
 * Reacts to a chosen download row, given as an address and quality, by marking that row loading,
 * closing the sheet and asking the fragment's download controller about the product's nid and that
 * quality. The callback's flag picks the path. When it is false, a waiting message is shown and a
 * DownloadRequest is handed to observeDownloads, but only when the view model's download state
 * holds an expireTime. When it is true, the row's loading is cleared and an error naming the
 * quality is shown.
 */
package app.product.actions

import androidx.recyclerview.widget.RecyclerView
import app.actor.listener.PairListener
import app.product.adapter.DownloadAdapter
import app.view.utils.showErrorMessage
import app.view.utils.showMessage
import co.selmeno.filmgardi.R
import co.selmeno.models.product.Product
import co.selmeno.product.presentation.ProductFragment

class DownloadAddressListener(
    private val fragment: ProductFragment,
    private val recyclerView: RecyclerView,
    private val dismiss: () -> Unit,
    private val product: Product,
) : PairListener {

    // overrides
    override fun onPairSelected(address: String, quality: String) {
        // The list's adapter must be a DownloadAdapter, or the cast throws.
        val downloadAdapter =
            (recyclerView.adapter as DownloadAdapter)
        downloadAdapter.setLoading(quality, true)
        // The sheet closes before the query answers, so the result is reported through the
        // fragment, not the sheet.
        dismiss()
        fragment.downloadManagerController.queryDownloadLink(
            product.nid.toString(),
            quality
        ) { success ->
            if (success.not()) {
                try {
                    fragment.viewModel
                        .downloadState
                        .value
                        .expireTime
                        ?.run request@{
                            // Inside this block this@request is the non-null expireTime, which
                            // becomes DownloadRequest's first argument.
                            fragment.getString(R.string.download_dialog_waiting_to_start_download)
                                .run {
                                    fragment.showMessage(this, R.color.orange)
                                }
                            fragment.downloadManagerController.observeDownloads(
                                DownloadRequest(
                                    this@request,
                                    fragment,
                                    product,
                                    address,
                                    quality
                                )
                            )
                        }
                } catch (e: NullPointerException) {
                    // Any NullPointerException in this chain is only printed, and the row's
                    // loading flag is left set.
                    e.printStackTrace()
                }
            } else {
                downloadAdapter.setLoading(
                    quality, false
                )
                fragment.getString(R.string.error_message_thisFilmExistOnDevice, quality).run {
                    fragment.showErrorMessage(this)
                }
            }
        }
    }
}
