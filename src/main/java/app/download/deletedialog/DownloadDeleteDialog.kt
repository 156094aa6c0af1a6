/*
 * Confirmation dialog for deleting downloads. The delete button closes the dialog and then runs
 * the supplied callback. The close button only dismisses it.
 */
package app.download.deletedialog

import app.base.ui.BaseBindingFragment
import app.download.ui.binding.DialogDownloadDeleteBinding
import androidx.viewbinding.ViewBinding
import co.selmeno.filmgardi.R

class DownloadDeleteDialog(val deleteCallback: () -> Unit) : BaseBindingFragment<Any, ViewBinding>(R.style.Dialog){
    override fun createBinding(): ViewBinding {
        val binding = DialogDownloadDeleteBinding.inflate(layoutInflater, null, false)
        return binding
    }

    override fun setupObservers() {

    }

    override fun setupViews() {
        (binding!! as DialogDownloadDeleteBinding).apply {
            downloadDialogDelete.setOnClickListener {
                // The dialog is dismissed before the callback runs, so the callback never sees the
                // dialog still showing.
                closeDialog()
                deleteCallback.invoke()
            }
            downloadDialogDeleteClose.setOnClickListener { closeDialog() }
        }
    }

    override fun setupDialog() {

    }

    fun closeDialog() = dismiss()

}
