/*
 * Shows an actor screen in a dialog and lets the user open a product from it. initDialogContent
 * builds the product component and fills the lateinit Glide request manager and view model
 * factory. The view model's factory lambda reads that factory, so both must be set before the view
 * model is first touched. The screen collects actorState for the view's lifecycle, renders it and
 * loads header content for the "tag" argument. Picking an actor navigates to the product screen
 * with that actor's alias.
 */
package co.selmeno.product.presentation.fragments.actors

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.viewBinding
import app.dispatch.tag.DownloadRepositoryProvider
import app.core.coroutines.getArgument
import app.core.coroutines.navigate
import app.search.filter.collectWithLifecycle
import app.core.marker.GlideComponent
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.core.marker.GlideComponentBuilder
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.product.binding.DetailScreenBinding
import app.product.di.component.ProductComponentImpl
import app.product.di.component.ProductComponentModule
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.actor.presenter.ActorStateRenderer
import app.actor.presenter.ActorViewModel
import app.product.actions.ActorClickListener
import app.actor.listener.ActorCallback
import app.base.ui.BaseDialogFragment
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.product.ProductNavigationModel
import com.bumptech.glide.RequestManager

class ActorFragment : BaseDialogFragment<ActorViewModel>(R.layout.fragment_actor, true), ActorCallback {

    val viewModel by LazyDelegate(viewModels<ActorViewModel> { viewModelFactory })
    val binding by viewBinding(DetailScreenBinding::bind)
    lateinit var glideRequestManager: RequestManager
    lateinit var viewModelFactory: ViewModelFactory

    val requestManager get() = glideRequestManager


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actorBack.setOnClickListener(ActorClickListener(this))
        // Collection is bound to viewLifecycleOwner, so rendering stops when the view is
        // destroyed, not the fragment.
        viewModel.actorState.collectWithLifecycle(viewLifecycleOwner, ActorStateRenderer(this)::render)
        // When no "tag" argument is present, nothing is loaded and only the collected state is
        // shown.
        getArgument<Int>("tag")?.also {
            viewModel.loadHeaderContent(it)
        }
    }

    override fun initDialogContent() {
        // Builds the product component and takes the dependencies this screen needs from it
        ProductComponentImpl(
            AppComponent(AppContext.application!!, AppModule()),
            NetworkComponent(AppComponent(AppContext.application!!, AppModule()), NetworkComponentBuilder()),
            ProductComponentModule(),
            GlideComponent(AppComponent(AppContext.application!!, AppModule()), GlideComponentBuilder()),
            DownloadRepositoryProvider()
        ).apply {
                // The cast throws ClassCastException unless appComponent is a GlideComponent.
                glideRequestManager = (appComponent as GlideComponent).requestManager()
                this@ActorFragment.viewModelFactory = getViewModelProviders()
            }
    }

    override fun onActorSelected(alias: String) {
        // The alias travels under the "navigationModel" key, which the product screen must read
        // back under that same key.
        ProductNavigationModel(alias).also {
            navigate(
                from = R.id.ActorFragment,
                to = R.id.action_actorFragment_to_productFragment,
                bundle = bundleOf("navigationModel" to it)
            )
        }
    }

    override fun onDismissed() {

    }
}
