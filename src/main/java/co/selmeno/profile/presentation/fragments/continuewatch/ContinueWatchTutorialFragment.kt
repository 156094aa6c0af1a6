/*
 * Shows a fixed help layout in a BaseDialogFragment with a plain ViewModel and nothing to inject,
 * so initDialogContent and onDismissed do nothing. The only wiring is the toolbar's back button,
 * whose listener is given this fragment.
 */
package co.selmeno.profile.presentation.fragments.continuewatch

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.auth.factory.ContinueWatchTutorialClickListener
import app.base.ui.BaseDialogFragment
import app.ui.binding.ToolbarBinding
import app.ui.viewBinding
import co.selmeno.filmgardi.R

/**
 * Static help page for continue watching; back navigates up.
 */
class ContinueWatchTutorialFragment :
  BaseDialogFragment<ViewModel>(R.layout.fragment_continue_watch_tutorial) {
  private val binding by viewBinding(ToolbarBinding::bind)
  override fun onDismissed() {}
  override fun initDialogContent() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    binding.backButton.setOnClickListener(ContinueWatchTutorialClickListener(this))
  }
}
