/*
 * Shows a kids series page as a dialog fragment that builds its own dependency graph, injects
 * itself, then asks HomePageViewModel to load a product by an alias taken from the navigation
 * argument, the deep link, or both. Product and serial state flows are collected against the view
 * lifecycle and passed to handler objects that receive this fragment, so they can call back into
 * showLoading and the adapter. Filter selections either open the player for playable items or show
 * the exit challenge dialog. Injection in initDialogContent must happen before viewModel is first
 * read.
 */
package co.selmeno.homepage.presentation.kidsPage

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import app.state.holder.AppContext
import co.selmeno.base.BaseActivity
import app.base.ui.BaseDialogFragment
import co.selmeno.binding.viewBinding
import app.di.AppComponentImpl
import app.di.KidsPageCallback
import app.navigation.content.ContentType
import app.state.global.GlobalStateManager
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.dispatch.tag.DownloadRepositoryProvider
import co.selmeno.extensions.getArgument
import co.selmeno.extensions.getArgumentDeepLink
import co.selmeno.extensions.navigate
import co.selmeno.filmgardi.R
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter
import co.selmeno.homepage.data.model.response.model.product.Product
import co.selmeno.homepage.databinding.FragmentKidsSeriesPageBinding
import app.kids.series.view.ProductStateHandler
import app.kids.series.view.SerialStateHandler
import app.kids.series.view.SeriesBackClickListener
import app.kids.adapter.KidsSeasonAdapter
import app.kids.purchase.dialog.showExitChallengeDialog
import app.homepage.presentation.home.rows.RowEventListener
import app.homepage.viewmodel.HomePageViewModel
import co.selmeno.homepage.util.isPlayable
import co.selmeno.lifecycle.collectWithLifecycle
import co.selmeno.navigation.model.player.PlayerNavigationModel
import co.selmeno.navigation.model.product.ProductNavigationModel
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import co.selmeno.view.ViewUtils
import com.bumptech.glide.RequestManager
import app.core.injection.ViewModelFactory
import javax.inject.Inject

class KidsSeriesFragment : BaseDialogFragment<HomePageViewModel>(R.layout.fragment_kids_series_page, true),
    RowEventListener {

    /**
     * Null is treated as an empty list by showLoading, so the loading image stays visible until an
     * adapter with items is set.
     */
    var adapter: KidsSeasonAdapter? = null

    /**
     * Assigned only in initDialogContent; reading it earlier throws because it is lateinit.
     */
    lateinit var component: KidsPageCallback

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var requestManager: RequestManager

    /**
     * The factory lambda runs on first access, so viewModelFactory must already be injected by
     * then.
     */
    val viewModel by viewModels<HomePageViewModel> { viewModelFactory }

    val productsLiveData = MutableLiveData<MutableMap<Int, List<Product>>>()
    val binding by viewBinding(FragmentKidsSeriesPageBinding::bind)

    // builds the page's dependency graph and injects this fragment
    override fun initDialogContent() {
        // Each sub-component gets its own AppComponent, built from the same application with a new
        // AppModule.
        component = AppComponentImpl(
            NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
            DownloadRepositoryProvider(),
            PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
            GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder())
        )
        // Must run before anything touches viewModel or requestManager, otherwise the lateinit
        // fields are unset.
        component.onKidsSeriesSelected(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val navModel = getArgument<ProductNavigationModel>("navigationModel")
        val alias = getArgumentDeepLink(getString(R.string.alias))
        // load product
        navModel?.let { loadProducts(it.alias) }
        // If both a navigation model and a deep link alias are present, loadProduct is called
        // twice.
        alias?.let {
            // Drops the first and last characters, so "xabcx" becomes "abc"; a value shorter than
            // two characters makes substring throw.
            loadProducts(alias = it.substring(startIndex = 1, endIndex = it.length - 1))
        }

        // Collection is bound to viewLifecycleOwner, so handlers stop receiving states once the
        // view is destroyed.
        viewModel.productState.collectWithLifecycle(viewLifecycleOwner, ProductStateHandler(this))
        viewModel.serialState.collectWithLifecycle(viewLifecycleOwner, SerialStateHandler(this))
        binding.loadingImage.setImageResource(R.drawable.ic_kids_series_loading)
        binding.backLayout.setOnClickListener(SeriesBackClickListener(this))
    }

    fun showLoading(show: Boolean) {
        // Content is shown only when loading is off and the adapter has items; for example
        // show=false with a null or empty adapter still keeps the loading layout and hides the app
        // bar.
        if (!show && (adapter?.itemCount ?: 0) != 0) {
            ViewUtils.hide(binding.loadingImageLayout)
            ViewUtils.show(binding.appBar)
        } else {
            ViewUtils.show(binding.loadingImageLayout)
            ViewUtils.hide(binding.appBar)
        }
    }

    fun loadProducts(alias: String) {
        viewModel.loadProduct(alias)
    }

    /**
     * Row and item clicks are deliberately ignored on this page.
     */
    override fun onRowClick(item: HomePageRow) = Unit

    override fun onItemClick(position: Int) = Unit

    override fun onFilterSelected(item: Filter) {
        // A filter without an alias is ignored entirely.
        item.alias?.let {
            if (isPlayable(item.salesType)) {
                // The player is opened as a stream with an empty title and no path, using the
                // current user id from global state.
                val model = PlayerNavigationModel(
                    alias = it,
                    path = null,
                    renderType = ContentType.STREAM,
                    title = "",
                    userId = GlobalStateManager.state.userId
                )
                navigate(
                    R.id.KidsSeriesFragment,
                    R.id.action_kidsSeriesFragment_to_playerFragment,
                    bundleOf(
                        "navigationModel" to model
                    )
                )
            } else {
                // Throws if the fragment is not attached or its activity is not a BaseActivity.
                val baseActivity = activity as BaseActivity<*>
                showExitChallengeDialog(requireContext(), baseActivity.keyboardVisibility, baseActivity)
            }
        }
    }
}
