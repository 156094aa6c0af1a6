/*
 * Shows the continue-watching list in a dialog fragment that builds its own ProfileComponent and
 * injects itself through it before wiring the screen. initDialogContent builds the component,
 * keeps it as presenter and fills the injected fields. The viewModel's lazy factory reads one of
 * those fields, so injection must happen before viewModel is first read. onViewCreated connects
 * the retry, back and pull-to-refresh controls to listener objects that hold this fragment,
 * renders every state the view model emits, and asks for the list. A text received through
 * TextCallback becomes a product navigation, and onDismissed and onDestroyView let go of the
 * component and the adapter.
 */
package co.selmeno.profile.presentation.fragments.continuewatch

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.auth.factory.ContinueWatchRefreshListener
import app.auth.factory.ContinueWatchStateRenderer
import app.auth.factory.ContinueWatchViewModel
import app.base.ui.BaseDialogFragment
import app.core.coroutines.navigate
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.core.profile.ui.extensions.refreshContinueWatchList
import app.dispatch.tag.DownloadRepositoryProvider
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.profile.callbacks.TextCallback
import app.profile.di.ModuleHolder
import app.profile.di.ProfileComponent
import app.profile.di.ProfileFragmentInjector
import app.search.filter.collectWithLifecycle
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.ui.binding.RefreshListBinding
import app.ui.viewBinding
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.product.ProductNavigationModel
import com.bumptech.glide.RequestManager
import javax.inject.Inject
import unnamed.ContinueWatchClickListener

/**
 * Continue-watching grid. It implements TextCallback, so a picked alias opens that product's
 * screen.
 */
class ContinueWatchFragment :
  BaseDialogFragment<ContinueWatchViewModel>(R.layout.fragment_continue_watch, true), TextCallback {
  /**
   * Set by component.injectContinueWatch in initDialogContent. The viewModels factory lambda reads
   * it, so the view model cannot be created before injection; an unset lateinit throws on access.
   */
  @Inject
  lateinit var viewModelFactory: ViewModelFactory
  @Inject
  lateinit var requestManager: RequestManager

  /**
   * Holds the component from initDialogContent until onDismissed clears it to null.
   */
  var presenter: ProfileFragmentInjector? = null

  val binding by viewBinding(RefreshListBinding::bind)
  /**
   * The view model is created on first read, not when the fragment is constructed, so
   * viewModelFactory only has to be injected by then.
   */
  val viewModel by LazyDelegate(viewModels<ContinueWatchViewModel> { viewModelFactory })

  override fun onTextReceived(text: String) {
    // The alias is wrapped in a ProductNavigationModel and passed under the key "navigationModel"
    // along the action that starts at this fragment's destination.
    navigate(R.id.ContinueWatchFragment, R.id.action_continueWatchFragment_to_productFragment,
      bundleOf("navigationModel" to ProductNavigationModel(text)))
  }

  override fun onDismissed() { presenter = null }

  /**
   * Detaching the adapter after super lets the RecyclerView drop its adapter, so the adapter no
   * longer refers to the views that are being destroyed.
   */
  override fun onDestroyView() { super.onDestroyView(); binding.listView.adapter = null }

  override fun initDialogContent() {
    // Every sub-component gets a new AppComponent made from AppContext.application and a fresh
    // AppModule. The whole graph is rebuilt each time the dialog content is initialised.
    val component = ProfileComponent(
      AppComponent(AppContext.application, AppModule()),
      NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
      DownloadRepositoryProvider(),
      GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
      PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
      ModuleHolder())
    // The component is stored before injection, so presenter is already set while
    // injectContinueWatch runs.
    presenter = component
    component.injectContinueWatch(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    with(binding) {
      // The same ContinueWatchClickListener class serves both buttons, and the first argument
      // tells them apart: 0 here for retry, 1 below for back.
      retryButton.setOnClickListener(ContinueWatchClickListener(0, this@ContinueWatchFragment))
      backButton.setOnClickListener(ContinueWatchClickListener(1, this@ContinueWatchFragment))
      // The root of this binding is the refresh layout, and its listener gets both the binding and
      // the fragment.
      root.setOnRefreshListener(ContinueWatchRefreshListener(this, this@ContinueWatchFragment))
    }
    // The flow is collected against viewLifecycleOwner, whose lifetime matches the views that
    // binding refers to, not the fragment's own lifetime.
    viewModel.stateFlow.collectWithLifecycle(viewLifecycleOwner, ContinueWatchStateRenderer(this))
    // Loads the list as the view opens. The renderer is attached on the line above, so the state
    // this load produces is shown.
    refreshContinueWatchList()
  }
}
