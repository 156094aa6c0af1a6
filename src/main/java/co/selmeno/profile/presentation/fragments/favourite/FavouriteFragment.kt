package co.selmeno.profile.presentation.fragments.favourite

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base.ui.BaseDialogFragment
import co.selmeno.core.app.ApplicationHolder
import co.selmeno.core.di.createCoreComponent
import co.selmeno.filmgardi.R
import co.selmeno.flow.observe
import app.ui.viewBinding
import co.selmeno.local.di.LocalComponent
import co.selmeno.media.di.MediaComponent
import co.selmeno.navigation.model.product.ProductNavigationModel
import app.core.coroutines.navigate
import co.selmeno.profile.common.extension.refreshFavouriteList
import app.profile.di.ProfileComponent
import app.profile.di.ProfileFragmentInjector
import co.selmeno.profile.databinding.FragmentFavouriteBinding
import app.profile.callbacks.ValueCallback
import co.selmeno.remote.di.RemoteComponent
import co.selmeno.utility.di.UtilityComponent
import co.selmeno.viewmodel.LazyViewModel
import app.core.injection.ViewModelFactory
import javax.inject.Inject

/**
 * Favourites dialog. It lists favourites and implements ValueCallback, so a picked alias opens
 * that product's screen.
 */
class FavouriteFragment :
  BaseDialogFragment<FavouriteViewModel>(R.layout.fragment_favourite, true), ValueCallback {
  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  @Inject
  lateinit var analyticsTracker: i.d.a.j

  var presenter: ProfileFragmentInjector? = null

  private val binding by viewBinding(FragmentFavouriteBinding::bind)
  /**
   * The factory is only set when initDialogContent injects, so the view model must not be touched
   * before then.
   */
  private val viewModel by LazyViewModel(viewModels<FavouriteViewModel> { viewModelFactory })

  /**
   * The product screen has to read its argument under the same "navigationModel" key.
   */
  override fun onValueReceived(alias: String) {
    val model = ProductNavigationModel(alias)
    navigate(R.id.FavouriteFragment, R.id.action_favouriteFragment_to_productFragment, bundleOf("navigationModel" to model))
  }

  /**
   * Drops the component that initDialogContent stored.
   */
  override fun onDismissed() { presenter = null }
  /**
   * Detaching the adapter stops the list holding on to it once the view is gone.
   */
  override fun onDestroyView() { super.onDestroyView(); binding.favouriteList.adapter = null }

  override fun initDialogContent() {
    // Builds the profile component on top of the core components and injects this fragment.
    val component = ProfileComponent(
      createCoreComponent(ApplicationHolder.application),
      RemoteComponent(createCoreComponent(ApplicationHolder.application)),
      UtilityComponent(),
      LocalComponent(createCoreComponent(ApplicationHolder.application)),
      MediaComponent(createCoreComponent(ApplicationHolder.application)))
    presenter = component
    component.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      // The tutorial button and the back button share one listener class. The 0 and 1 tell them
      // apart.
      favouriteTutorial.setOnClickListener(
        FavouriteClickListener(0, this@FavouriteFragment))

      favouriteBack.setOnClickListener(
        FavouriteClickListener(1, this@FavouriteFragment))

      root.setOnRefreshListener(
        FavouriteRefreshListener(this, this@FavouriteFragment))
    }

    // Tied to viewLifecycleOwner, so rendering stops when the view is destroyed and restarts with
    // a new one.
    viewModel.favouriteState.observe(viewLifecycleOwner, FavouriteStateRenderer(this))

    // The list is reloaded every time the view is created, not only the first time.
    this.refreshFavouriteList()
  }
}
