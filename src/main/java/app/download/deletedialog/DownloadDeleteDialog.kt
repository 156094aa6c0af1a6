package app.download.deletedialog

import app.base.ui.BaseBindingFragment
import app.download.ui.binding.DialogDownloadDeleteBinding
import app.download.ui.binding.DownloadPanelBinding
import co.selmeno.filmgardi.R

/**
 * Confirmation dialog that runs deleteCallback only when the user presses delete.
 */
class DownloadDeleteDialog(val deleteCallback: () -> Unit) : BaseBindingFragment<Any, DownloadPanelBinding>(R.style.Dialog){
    override fun createBinding(): DownloadPanelBinding {
        val binding = DialogDownloadDeleteBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun setupObservers() {

    }

    override fun setupViews() {
        (binding!! as DialogDownloadDeleteBinding).apply {
            downloadDialogDelete.setOnClickListener {
                // The dialog is closed before the callback runs.
                closeDialog()
                deleteCallback.invoke()
            }
            // Closing the dialog never invokes deleteCallback.
            downloadDialogDeleteClose.setOnClickListener { closeDialog() }
        }
    }

    override fun setupDialog() {

    }

    fun closeDialog() = dismiss()

}
