/*
 * Shows a static tutorial dialog with no view model logic and no injection, so its only behaviour
 * is the back button.
 */
package co.selmeno.profile.presentation.fragments.favourite

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModel
import app.base.ui.BaseDialogFragment
import co.selmeno.filmgardi.R
import co.selmeno.fragment.viewBinding
import app.favourite.ui.FavouriteTutorialClickListener
import co.selmeno.profile.databinding.FragmentFavouriteTutorialBinding

class FavouriteTutorialFragment :
  BaseDialogFragment<ViewModel>(R.layout.fragment_favourite_tutorial) {
  private val binding by viewBinding(FragmentFavouriteTutorialBinding::bind)
  override fun onDismissed() {}
  override fun initDialogContent() {}

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // The listener receives the fragment itself, so what the back button does is decided by
    // FavouriteTutorialClickListener.
    binding.favouriteTutorialBack.setOnClickListener(
      FavouriteTutorialClickListener(this))
  }
}
