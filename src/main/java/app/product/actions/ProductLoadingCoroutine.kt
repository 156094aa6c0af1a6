package app.product.actions

import androidx.lifecycle.lifecycleScope
import app.view.utils.gone
import app.view.utils.invisible
import app.view.utils.visible
import app.product.action.RowType
import app.product.adapter.ProductContentAdapter
import app.product.controller.updateContentLoading
import co.selmeno.product.presentation.ProductFragment
import kotlinx.coroutines.launch

/**
 * Runs on lifecycleScope, so a pending change is dropped once the fragment's lifecycle is
 * destroyed. ACTION_DOWNLOAD uses invisible so the button keeps its space while the spinner shows.
 */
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
                    infoBinding.root.invisible()
                    productDownloadLoading.visible()
                } else {
                    infoBinding.root.visible()
                    productDownloadLoading.gone()
                }
                else -> {
                    (productContent.adapter as ProductContentAdapter?)?.run {
                        // Other actions go to the content adapter: ACTION_SERIAL toggles the
                        // serials footer row. A null adapter or an unknown action does nothing.
                        when (action) {
                            "ACTION_DOWNLOAD" -> updateContentLoading(RowType.CONTROLLER, loading)
                            "ACTION_SERIAL" -> updateContentLoading(RowType.SERIALS_FOOTER, loading)
                        }
                    }
                }
            }
        }
    }
