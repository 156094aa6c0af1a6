package app.download.deletedialog

import app.base.ui.BaseBindingFragment
import app.download.ui.binding.DownloadPanelBinding
import co.selmeno.filmgardi.R

/**
 * Confirmation dialog that runs deleteCallback only when the user presses delete.
 */
class DownloadDeleteDialog(val deleteCallback: () -> Unit) : BaseBindingFragment<Any, DownloadPanelBinding>(R.style.Dialog){
    override fun createBinding(): DownloadPanelBinding {
        val binding = DownloadPanelBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun setupObservers() {

    }

    override fun setupViews() {
        binding!!.apply {
            downloadDialogDelete.setOnClickListener {
                // The dialog is closed before the callback runs.
                dismiss()
                deleteCallback.invoke()
            }
            // Closing the dialog never invokes deleteCallback.
            downloadDialogDeleteClose.setOnClickListener { dismiss() }
        }
    }

    override fun setupDialog() {

    }

}
