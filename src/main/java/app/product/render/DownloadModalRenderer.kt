/*
 * Turns download view states into UI. An error shows the state's message, and loading toggles the
 * ACTION_DOWNLOAD indicator. A success that carries both links and a product opens a SheetOverlay
 * whose content DownloadModalBinder binds. After handling the links, the renderer puts the
 * download state back to INITIAL.
 */
package app.product.render

import android.view.LayoutInflater
import app.loading.state.ViewStatus
import app.product.actions.DownloadModalBinder
import app.product.binding.ProductDownloadModalBinding
import app.product.actions.loading
import app.product.controller.showErrorMessage
import app.sheet.SheetOverlay
import co.selmeno.product.presentation.ProductFragment
import co.selmeno.product.presentation.state.DownloadViewState

/**
 * Render link modal.
 */
class DownloadModalRenderer(
    private val fragment: ProductFragment
) : (DownloadViewState) -> Unit {

    override fun invoke(state: DownloadViewState) {
        when (state.viewStatus) {
            ViewStatus.ERROR -> fragment.showErrorMessage(state.message)
            ViewStatus.LOADING -> fragment.loading("ACTION_DOWNLOAD", state.isLoading)
            ViewStatus.SUCCESS -> {
                // When links is null, nothing is shown and the state is not reset. When only
                // product is null, the overlay is skipped but the reset still runs.
                state.links?.let { links ->
                    state.product?.let { product ->
                        try {
                            val parentView = fragment.requireActivity()
                            val inflater = LayoutInflater.from(fragment.requireActivity())
                            // An IllegalArgumentException thrown while inflating or attaching the
                            // overlay is caught and printed, so the reset below still happens.
                            SheetOverlay(
                                parentView,
                                ProductDownloadModalBinding.inflate(inflater)
                            ).attachTo(DownloadModalBinder(fragment, product, links))
                        } catch (e: IllegalArgumentException) {
                            e.printStackTrace()
                        }
                    }
                    // With INITIAL as the status, a repeated delivery of this state falls to the
                    // empty else branch instead of opening the modal again.
                    fragment.viewModel.updateDownloadState(
                        viewStatus = ViewStatus.INITIAL
                    )
                }
            }
            else -> {
            }
        }
    }
}
