package co.selmeno.product.presentation.fragments.actors

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.ui.viewBinding
import app.base.context.component.AppContextComponent
import app.dispatch.tag.DownloadRepositoryProvider
import app.core.coroutines.getArgument
import app.core.coroutines.navigate
import app.search.filter.collectWithLifecycle
import app.core.marker.GlideComponent
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.network.component.NetworkComponent
import app.marker.PreferencesComponent
import app.base.product.di.component.DaggerProductComponent
import app.actor.presenter.ActorStateRenderer
import app.actor.presenter.ActorViewModel
import app.product.actions.ActorClickListener
import app.actor.listener.ActorCallback
import app.base.ui.BaseDialogFragment
import co.selmeno.filmgardi.R
import co.selmeno.navigation.model.product.ProductNavigationModel
import co.selmeno.product.databinding.FragmentActorBinding
import com.bumptech.glide.RequestManager

class ActorFragment : BaseDialogFragment<ActorViewModel>(R.layout.fragment_actor, true), ActorCallback {

    /**
     * The factory lambda reads viewModelFactory, so initDialogContent must run before viewModel is
     * first used, or the lateinit read throws.
     */
    private val viewModel by LazyDelegate(viewModels<ActorViewModel> { viewModelFactory })
    private val binding by viewBinding(FragmentActorBinding::bind)
    /**
     * Both fields are assigned only in initDialogContent.
     */
    lateinit var glideRequestManager: RequestManager
    lateinit var viewModelFactory: ViewModelFactory


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.actorBack.setOnClickListener(ActorClickListener(this))
        // Collection follows the view lifecycle, so it stops when the view is destroyed.
        viewModel.actorState.collectWithLifecycle(viewLifecycleOwner, ActorStateRenderer(this))
        // Without a "tag" argument, nothing is loaded.
        getArgument<Int>("tag")?.also {
            viewModel.loadHeaderContent(it)
        }
    }

    override fun initDialogContent() {
        // Builds the product component and takes the dependencies this screen needs from it
        DaggerProductComponent.builder()
            .context(AppContextComponent.create())
            .network(NetworkComponent.create())
            .preferences(PreferencesComponent.create())
            .appComponent(GlideComponent.create())
            .downloadProvider(DownloadRepositoryProvider.create())
            .build().apply {
                glideRequestManager = requestManager()
                viewModelFactory = getViewModelProviders()
            }
    }

    override fun onActorSelected(alias: String) {
        // The receiving screen must read the model under the same "navigationModel" key.
        ProductNavigationModel(alias).also {
            navigate(
                fragmentId = R.id.ActorFragment,
                actionId = R.id.action_actorFragment_to_productFragment,
                arguments = bundleOf("navigationModel" to it)
            )
        }
    }

    override fun onDismissed() {

    }
}
