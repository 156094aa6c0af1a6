/*
 * Switches the product screen's loading indicators by action string, and setLoading is a second
 * name for the same call. The view changes are launched in the fragment's lifecycleScope, so they
 * run on the main thread whatever thread calls in, and they are dropped once that lifecycle is
 * destroyed. The function returns the launched Job.
 */
package app.product.actions

import androidx.lifecycle.lifecycleScope
import app.view.utils.gone
import app.view.utils.invisible
import app.view.utils.visible
import app.product.action.RowType
import app.product.adapter.ProductContentAdapter
import app.product.controller.changeLoadingPerRowType
import co.selmeno.product.presentation.ProductFragment
import kotlinx.coroutines.launch

fun ProductFragment.loading(action: String, loading: Boolean) =
    lifecycleScope.launch {
        binding.run {
            when (action) {
                "ACTION_INTEGRATED" -> if (loading) {
                    productLoadingView.visible()
                    productAppBarLayout.gone()
                } else {
                    productLoadingView.gone()
                    productAppBarLayout.visible()
                }
                "ACTION_DOWNLOAD" -> if (loading) {
                    // Using invisible rather than gone keeps the download button's layout space
                    // while the spinner shows.
                    btnDownload.root.invisible()
                    productDownloadLoading.visible()
                } else {
                    btnDownload.root.visible()
                    productDownloadLoading.gone()
                }
                else -> {
                    (productContent.adapter as ProductContentAdapter?)?.run {
                        // Only action strings not matched above reach here, and nothing changes if
                        // the content list has no adapter. ACTION_SERIAL toggles the serials
                        // footer row, and other strings do nothing.
                        when (action) {
                            "ACTION_DOWNLOAD" -> changeLoadingPerRowType(this, RowType.CONTROLLER, loading)
                            "ACTION_SERIAL" -> changeLoadingPerRowType(this, RowType.SERIALS_FOOTER, loading)
                        }
                    }
                }
            }
        }
    }

/** The name the renderers call loading by. */
fun ProductFragment.setLoading(action: String, loading: Boolean) = loading(action, loading)
