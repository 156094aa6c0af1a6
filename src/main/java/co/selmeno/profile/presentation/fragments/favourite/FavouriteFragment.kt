/*
 * Hosts the favourites dialog. initDialogContent builds a ProfileComponent, keeps it in presenter
 * and injects the fields that viewModel needs. onViewCreated wires the listeners, renders
 * favouriteState and starts a refresh. A chosen alias comes back through onValueReceived and opens
 * the product screen.
 */
package co.selmeno.profile.presentation.fragments.favourite

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.base.ui.BaseDialogFragment
import app.core.injection.LazyDelegate
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.dispatch.tag.DownloadRepositoryProvider
import app.favourite.ui.FavouriteRefreshListener
import app.favourite.ui.FavouriteStateRenderer
import app.favourite.ui.FavouriteViewModel
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.profile.di.ModuleHolder
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import co.selmeno.profile.databinding.FragmentFavouriteBinding
import co.selmeno.filmgardi.R
import co.selmeno.fragment.viewBinding
import co.selmeno.flow.observe
import co.selmeno.navigation.model.product.ProductNavigationModel
import co.selmeno.navigation.navigate
import co.selmeno.profile.common.extension.refreshFavouriteList
import app.profile.di.ProfileComponent
import app.profile.di.ProfileFragmentInjector
import app.profile.callbacks.ValueCallback
import app.core.injection.ViewModelFactory
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import unnamed.FavouriteClickListener

class FavouriteFragment :
  BaseDialogFragment<FavouriteViewModel>(R.layout.fragment_favourite, true), ValueCallback {
  /**
   * Filled only by component.inject in initDialogContent; reading either lateinit field earlier
   * throws UninitializedPropertyAccessException.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  @Inject
  lateinit var requestManager: RequestManager

  /**
   * Holds the component built in initDialogContent until onDismissed sets it back to null.
   */
  var presenter: ProfileFragmentInjector? = null

  val binding by viewBinding(FragmentFavouriteBinding::bind)
  /**
   * The factory lambda reads viewModelFactory only when the view model is first created, so that
   * first access must come after injection.
   */
  val viewModel by LazyDelegate(viewModels<FavouriteViewModel> { viewModelFactory })

  override fun onValueReceived(alias: String) {
    val model = ProductNavigationModel(alias)
    // Wraps the alias in a ProductNavigationModel and passes it under the navigationModel key,
    // together with this screen's destination id and the action to the product screen.
    navigate(R.id.FavouriteFragment, R.id.action_favouriteFragment_to_productFragment, bundleOf("navigationModel" to model))
  }

  override fun onDismissed() { presenter = null }
  override fun onDestroyView() { super.onDestroyView(); binding.favouriteList.adapter = null }

  override fun initDialogContent() {
    // Builds the profile component on top of the core components and injects this fragment.
    val component = ProfileComponent(
      AppComponent(AppContext.application, AppModule()),
      NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
      DownloadRepositoryProvider(),
      GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
      PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
      ModuleHolder())
    presenter = component
    // Fills the @Inject fields, so nothing that reads viewModel may run before this line.
    component.inject(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      // Both buttons share FavouriteClickListener and are told apart only by the integer passed
      // first.
      favouriteTutorial.setOnClickListener(
        FavouriteClickListener(0, this@FavouriteFragment))

      favouriteBack.setOnClickListener(
        FavouriteClickListener(1, this@FavouriteFragment))

      root.setOnRefreshListener(
        FavouriteRefreshListener(this, this@FavouriteFragment))
    }

    // Every favouriteState value goes to a renderer built on this binding, observed against
    // viewLifecycleOwner rather than the fragment itself.
    viewModel.favouriteState.observe(viewLifecycleOwner, FavouriteStateRenderer(this))

    // Requests the first load only after the observer is in place.
    this.refreshFavouriteList()
  }
}
