/*
 * Renders a BillViewState onto the BillFragment: for SUCCESS or DEFAULT it shows either the share
 * control or the loading indicator according to isLoading, and for ERROR it shows the pending
 * message once.
 */
package app.profile.bill

import app.loading.state.ViewStatus
import app.view.invisible
import app.view.showMessage
import app.view.visible
import co.selmeno.profile.presentation.fragments.bill.BillFragment
import co.selmeno.profile.presentation.state.BillViewState

class BillStateRenderer(private val billFragment: BillFragment) : (BillViewState) -> Unit {
    override fun invoke(state: BillViewState) {
        when (state.viewStatus) {
            ViewStatus.SUCCESS, ViewStatus.DEFAULT -> with(billFragment) {
                if (state.isLoading) {
                    binding.billShare.invisible()
                    binding.billLoading.visible()
                } else {
                    binding.billShare.visible()
                    binding.billLoading.invisible()
                }
            }

            // Clearing the message after showing it means a later ERROR state with no message does
            // nothing, so the same message is not shown twice.
            ViewStatus.ERROR -> state.message?.also { msg ->
                billFragment.showMessage(msg)
                billFragment.viewModel.updateState(message = null)
            }

            else -> Unit
        }
    }
}
