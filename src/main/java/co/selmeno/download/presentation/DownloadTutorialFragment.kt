/*
 * Shows the download tutorial as a dialog: the back button gets a TutorialClickListener built from
 * this fragment, and the dialog's content-setup and dismissal hooks do nothing.
 */
package co.selmeno.download.presentation

import android.os.Bundle
import android.view.View
import app.base.ui.BaseDialogFragment
import app.core.download.databinding.FragmentTutorialBinding
import app.download.presentation.DownloadViewModel
import app.download.presentation.TutorialClickListener
import app.core.ui.viewBinding
import co.selmeno.filmgardi.R

class DownloadTutorialFragment :
    BaseDialogFragment<DownloadViewModel>(layoutRes = R.layout.fragment_tutorial) {


    override fun initDialogContent() {

    }

    override fun onDismissed() {
    }

    val binding: FragmentTutorialBinding by viewBinding(FragmentTutorialBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read only here, after the view exists, so the listener attaches to the
        // inflated layout.
        binding.backButton.setOnClickListener(TutorialClickListener(this))
    }
}
