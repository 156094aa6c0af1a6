/*
 * Shows the category menu as a refreshable list and opens an item's page on tap. initDialogContent
 * builds the category component and injects the view model factory and the Glide request manager.
 * onViewCreated needs both: the factory for the view model and the manager for the adapter. It
 * then wires the list, the pull-to-refresh listener and a state renderer that is collected for the
 * view's lifetime. presenter holds the component until onDismissed clears it.
 */
package co.selmeno.category.presentation

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.ui.BaseDialogFragment
import app.category.adapter.CategoryRecyclerViewAdapter
import app.category.binding.CategoryListBinding
import app.category.di.CategoryComponent
import app.category.di.CategoryComponentApi
import app.category.di.CategoryModule
import app.category.listener.CategoryClickListener
import app.category.refresh.CategoryRefreshListener
import app.category.viewmodel.CategoryPresenter
import app.category.viewmodel.CategoryStateRenderer
import app.core.coroutines.navigate
import app.core.injection.ViewModelFactory
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.dispatch.tag.DownloadRepositoryProvider
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.search.filter.collectWithLifecycle
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.ui.viewBinding
import app.view.utils.siteUrl
import co.selmeno.filmgardi.R
import com.bumptech.glide.RequestManager
import javax.inject.Inject

/**
 * Category tab: the menu's items as cards. A tap opens the item's structure page (its alias, or
 * else its tag) in this tab, the way the home page opens its sub-pages.
 */
class CategoryFragment :
    BaseDialogFragment<CategoryPresenter>(R.layout.fragment_category, true), CategoryClickListener {
    /**
     * Filled by injectCategoryFragment; the viewModels delegate reads it on first use of
     * viewModel, so injection must come first.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Filled by the same injection; the adapter built in onViewCreated uses it to load images.
     */
    @Inject
    lateinit var requestManager: RequestManager

    /**
     * The built component; it is null before initDialogContent and after onDismissed.
     */
    var presenter: CategoryComponentApi? = null

    val binding by viewBinding(CategoryListBinding::bind)
    val viewModel: CategoryPresenter by viewModels { viewModelFactory }

    override fun initDialogContent() {
        val component = CategoryComponent(
            NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
            GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder()),
            DownloadRepositoryProvider(),
            CategoryModule()
        )
        // The component is kept before injecting, so presenter is set even while injection runs.
        presenter = component
        component.injectCategoryFragment(this)
    }

    override fun onDismissed() { presenter = null }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(binding) {
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = CategoryRecyclerViewAdapter(requestManager, this@CategoryFragment)
            // The refresh listener gets both the binding and this fragment.
            root.setOnRefreshListener(CategoryRefreshListener(this, this@CategoryFragment))
        }
        // A new view renders the current state again, so a kept list comes back without a fetch.
        viewModel.categoryState.collectWithLifecycle(viewLifecycleOwner, CategoryStateRenderer(this))
    }

    override fun onCategoryClick(alias: String?, id: String?) {
        // A non-blank alias wins: alias "movies" gives "s/movies", while a null or blank alias
        // with id "7" gives "t/7".
        val path = if (!alias.isNullOrBlank()) "s/$alias" else "t/$id"
        // The destination receives the site URL of that path under the key navigationModel.
        navigate(R.id.CategoryFragment, R.id.action_categoryFragment_to_structureFragment, bundleOf("navigationModel" to siteUrl(path)))
    }
}
