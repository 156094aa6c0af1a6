/*
 * Shows one product's page as a dialog fragment. It takes an alias from the navigation arguments
 * or a deep link, hands it to the controller helpers, and renders seven view-model state streams
 * into FragmentProductBinding through separate renderer objects. initDialogContent builds the
 * product component and binds this fragment, and the view model is created lazily from the
 * injected factory. User callbacks do one of three things: navigate to another product page or the
 * actor page, ask the view model to reload episodes, or smooth-scroll the content list to a row
 * while syncing the tab header. An app bar offset listener stores the offsets that the snap
 * scroller reads, and drives the toolbar fade, the elevations and whether pull-to-refresh is
 * enabled.
 */
package co.selmeno.product.presentation

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.asLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.selmeno.filmgardi.R
import co.selmeno.downloadmanager.service.DownloadManager
import co.selmeno.models.product.Product
import co.selmeno.navigation.model.product.ProductNavigationModel
import co.selmeno.product.data.model.details.DetailsGallery
import co.selmeno.product.databinding.FragmentProductBinding
import app.product.binding.ProductSeasonModalBinding
import co.selmeno.tools.model.Client
import com.bumptech.glide.RequestManager
import com.google.android.material.appbar.AppBarLayout
import com.google.gson.Gson
import com.stfalcon.imageviewer.StfalconImageViewer
import app.actor.listener.ContentListener
import app.actor.listener.DetailsListener
import app.base.ui.BaseDialogFragment
import app.core.coroutines.getArgument
import app.core.coroutines.getArgumentDeepLink
import app.core.coroutines.navigate
import app.search.filter.collectWithLifecycle
import app.core.injection.LazyDelegate
import app.core.injection.ViewModelFactory
import app.dispatch.tag.DownloadRepositoryProvider
import app.livedata.observer.ListObserver
import app.loading.state.ViewStatus
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.product.action.HeaderType
import app.product.action.RowType
import app.product.actions.GalleryImageLoader
import app.product.actions.ProductRefreshListener
import app.product.actions.ProductScrollListener
import app.product.actions.ScrollFlagResetTask
import app.product.actions.SeasonModalBinder
import app.product.adapter.ProductContentAdapter
import app.product.adapter.TabAdapter
import app.product.controller.changeTabPerViewType
import app.product.controller.checkAliasAndGetProduct
import app.product.controller.goToPlayer
import app.product.controller.openPlayer
import app.product.controller.startDownload
import app.product.di.component.ProductComponentImpl
import app.product.di.component.ProductComponentModule
import app.product.di.component.ProductFragmentBinder
import app.product.layout.ProductSnapScroller
import app.product.render.DownloadModalRenderer
import app.product.render.EpisodesRenderer
import app.product.render.FavoriteRenderer
import app.product.render.GishehRenderer
import app.product.render.ProductRenderer
import app.product.render.ProductSatisfactionRenderer
import app.product.render.ProductViewModel
import app.product.render.RelatedRenderer
import app.sheet.SheetOverlay
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import app.ui.ViewUtils
import app.ui.viewBinding
import io.sentry.Sentry
import unnamed.ProductClickListener
import javax.inject.Inject
import kotlin.math.abs
import kotlin.math.min

/**
 * Passes its layout and true to BaseDialogFragment, and receives details and content callbacks
 * through the two listener interfaces.
 */
class ProductFragment : BaseDialogFragment<ProductViewModel>(R.layout.fragment_product, true),
    DetailsListener, ContentListener {

    /**
     * Read only when viewModel is first accessed, through the factory producer given to
     * createViewModelLazy, so it must be injected before that first access or an
     * UninitializedPropertyAccessException follows.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var requestManager: RequestManager

    lateinit var gson: Gson

    @Inject
    lateinit var downloadManagerController: DownloadManager

    lateinit var client: Client

    lateinit var productContentScrollListener: RecyclerView.OnScrollListener

    /**
     * Set by initDialogContent; holds the product component that bindFragment was called on.
     */
    private var contentPresenter: ProductFragmentBinder? = null


    /**
     * Guard for onContentClicked: while true, further row taps return at once; it is set before
     * the scroll starts and no code in this class sets it back to false.
     */
    var isSmoothScrolling: Boolean = false

    /**
     * Both are stored as absolute values by appBarOffsetListener, e.g. an offset of -120 is stored
     * as 120; onContentClicked passes them to ProductSnapScroller.
     */
    var appBarVerticalOffset: Int = 0
    var appBarTotalScrollRange: Int = 0

    var contentScrollPosition: Int = 0
    var isContentScrolling: Boolean = false

    var isDownloadRunning: Boolean = false
    var itemCounter: Int = 0

    private val bindingDelegate = viewBinding(FragmentProductBinding::bind)

    val binding: FragmentProductBinding by bindingDelegate

    /**
     * The store comes from this fragment itself via ViewModelStoreProvider, so the view model is
     * scoped to this fragment rather than to its activity.
     */
    private val viewModelLazy = LazyDelegate(
        createViewModelLazy(
            ProductViewModel::class,
            ViewModelStoreProvider(FragmentProvider(this)),
            { viewModelFactory }
        )
    )

    val viewModel: ProductViewModel by viewModelLazy

    /**
     * Listeners and observers are all registered before handleAliasNavigation runs, so the results
     * of the first product load reach renderers that are already attached.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        /**
         * binding and callback
         */
        val displayMetrics = requireContext().resources.displayMetrics
        System.out.println(min(displayMetrics.widthPixels / displayMetrics.density, displayMetrics.heightPixels / displayMetrics.density))

        binding.productBack.setOnClickListener { onBackKeyDown() }
        binding.productShare.setOnClickListener { onShare() }
        // Removed again in onDismissed.
        binding.productAppBarLayout.addOnOffsetChangedListener(appBarOffsetListener)
        binding.root.setOnRefreshListener(ProductRefreshListener(binding, this))

        /**
         * connect to view model flow
         */
        viewModel.productState
            .asLiveData()
            .observe(viewLifecycleOwner, ListObserver(ProductRenderer(this)::render, arrayListOf("ACTION_INTEGRATED")))
        // Each remaining state flow gets its own renderer built around this fragment, collected
        // against the view lifecycle owner.
        viewModel.favoriteState.collectWithLifecycle(viewLifecycleOwner, FavoriteRenderer(this))
        viewModel.episodesState.collectWithLifecycle(viewLifecycleOwner, EpisodesRenderer(this)::renderEpisodes)
        viewModel.satisfactionState.collectWithLifecycle(viewLifecycleOwner, ProductSatisfactionRenderer(this))
        viewModel.relatedState.collectWithLifecycle(viewLifecycleOwner, RelatedRenderer(this)::renderRelated)
        viewModel.gishehState.collectWithLifecycle(viewLifecycleOwner, GishehRenderer(this))
        viewModel.downloadState.collectWithLifecycle(viewLifecycleOwner, DownloadModalRenderer(this))

        handleAliasNavigation()
        if (!ViewUtils.isAttached(this))
            ViewUtils.attach(this)
    }

    /**
     * Builds a sheet from the season modal layout over the activity and binds it with
     * SeasonModalBinder; an IllegalArgumentException thrown while doing so is printed and
     * swallowed.
     */
    override fun onBackPressed() {
        try {
            val activity = requireActivity()

            SheetOverlay(
                activity,
                ProductSeasonModalBinding.inflate(LayoutInflater.from(requireActivity()))
            )
                .attachTo(SeasonModalBinder(this))
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * The details callback is routed to the startDownload helper.
     */
    override fun onProductDetails(product: Product) {
        startDownload(product)
    }

    override fun onProductPlay(product: Product) {
        goToPlayer(product)
    }

    /**
     * Opens another instance of this fragment. The alias travels under "navigationModel", the key
     * that handleAliasNavigation reads on the new instance.
     */
    override fun onTitleChanged(alias: String) {

        val actionProductFragmentToProductFragment =
            R.id.action_productFragment_to_productFragment
        val productNavigationModel = ProductNavigationModel(alias)
        val bundle = bundleOf(
                "navigationModel" to productNavigationModel
        )
        navigate(R.id.ProductFragment, actionProductFragmentToProductFragment, bundle)
    }

    /**
     * Does nothing until a product has loaded; otherwise it reloads the current season and page of
     * episodes, 20 per page.
     */
    override fun onClose() {
        val product = viewModel.productState.value.product
        if (product != null) {
            val episodesState = viewModel.episodesState.value
            viewModel.getSerial(product.alias, episodesState.currentSeason, episodesState.page, 20)
        }
    }

    /**
     * Reopens the player for the loaded product with the flag set to true; it is a no-op when no
     * product is loaded.
     */
    override fun onRetry() {
        val product = viewModel.productState.value.product
        if (product != null) {
            openPlayer(product, true)
        }
    }

    /** Back (the toolbar's back button): leaves the page. */
    fun onBackKeyDown() = ProductClickListener(0, this).onClick(binding.productBack)

    /** Shares the product's address. */
    fun onShare() = ProductClickListener(1, this).onClick(binding.productShare)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Created here so the lateinit field exists before any view callback and before onDismissed
        // removes it.
        productContentScrollListener = ProductScrollListener(this)
    }

    /**
     * The two sources are checked independently, so if both a navigation argument and a deep link
     * are present, the product lookup runs twice. The deep-link value loses its first and last
     * character, e.g. "/abc/" becomes "abc".
     */
    fun handleAliasNavigation() {
        val productNavigationModel = getArgument("navigationModel") as ProductNavigationModel?
        val productDeepLinkAlias = getArgumentDeepLink(getString(R.string.alias))

        if (productNavigationModel != null)
            checkAliasAndGetProduct(productNavigationModel.alias)

        if (productDeepLinkAlias != null) {
            checkAliasAndGetProduct(productDeepLinkAlias.substring(1, productDeepLinkAlias.length - 1))
        }
    }

    /**
     * Resets episodes to an empty INITIAL state before requesting page 0 of the new season, so the
     * old season's list is cleared while the new one loads.
     */
    override fun onSeasonSelected(newSeason: Int) {
        val product = viewModel.productState.value.product
        if (product != null) {
            viewModel.updateEpisodesState(false, false, 0, episodes = null, viewStatus = ViewStatus.INITIAL)
            viewModel.getSerial(product.alias, newSeason, 0, 20)
        }
    }

    /**
     * Passes the id under "tag" to the actor screen.
     */
    override fun onEpisodeSelected(tid: Int) {

        val actionToActorFragment = R.id.action_productFragment_to_actorFragment
        val bundle = bundleOf("tag" to tid)
        navigate(R.id.ProductFragment, actionToActorFragment, bundle)

    }

    /**
     * The start position is applied to the viewer that show returns, after it is displayed.
     */
    override fun onGalleryOpened(galleryList: List<DetailsGallery.Gallery>, position: Int) {

        val context: Context = requireActivity()

        StfalconImageViewer.Builder(context, galleryList, GalleryImageLoader(this))
            .show()
            .setCurrentPosition(position)

    }

    /**
     * Scrolls the content list to the row of the tapped type, highlights the matching tab header,
     * then posts ScrollFlagResetTask.
     */
    override fun onContentClicked(productContentType: RowType) {

        if (isSmoothScrolling) return
        isSmoothScrolling = true

        val recyclerView = binding.productContent
        // With no adapter there is nothing to scroll to.
        val adapter = recyclerView.adapter ?: return

        val snapScroller = ProductSnapScroller(requireActivity(), appBarVerticalOffset, appBarTotalScrollRange)

        // The last row whose type matches wins; if none matches, the scroll targets position 0.
        var position = 0
        (adapter as ProductContentAdapter).productContentDiffer.currentList.forEachIndexed { index, row ->
            if (productContentType == row.type)
                position = index
        }

        // let the app bar take part in the programmatic scroll
        if (!recyclerView.hasNestedScrollingParent(ViewCompat.TYPE_NON_TOUCH)) {
            recyclerView.startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_NON_TOUCH)
        }

        snapScroller.targetPosition = position
        (recyclerView.layoutManager as LinearLayoutManager).startSmoothScroll(snapScroller)

        (binding.productTab.adapter as? TabAdapter)
            ?.changeTabPerViewType(
                // tab header selected by the row type
                when (productContentType) {
                    // Every serial row type maps to the serials tab, details rows to details,
                    // similar rows to similar; any other type selects NONE.
                    RowType.SERIALS_HEADER, RowType.SERIALS_SEASON, RowType.SERIALS, RowType.SERIALS_FOOTER -> HeaderType.SERIALS_HEADER
                    RowType.DETAILS_HEADER, RowType.DETAILS -> HeaderType.DETAILS_HEADER
                    RowType.SIMILAR_HEADER, RowType.SIMILAR -> HeaderType.SIMILAR_HEADER
                    else       -> HeaderType.NONE
                }
            )

        // ScrollFlagResetTask runs 500 ms later on the recycler view's handler and receives the
        // tapped row type.
        recyclerView.postDelayed(
            ScrollFlagResetTask(
                recyclerView,
                binding,
                this,
                productContentType
            ),
            500
        )
    }


    /**
     * AppBarLayout reports 0 when fully expanded and negative offsets down to minus
     * totalScrollRange as it collapses.
     */
    private val appBarOffsetListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->

        this.appBarVerticalOffset = abs(verticalOffset)
        this.appBarTotalScrollRange = abs(appBarLayout.totalScrollRange)

        // Pull-to-refresh is allowed only while the app bar is fully expanded.
        binding.root.isEnabled = (verticalOffset == 0)

        val totalScrollRange = appBarLayout.totalScrollRange

        // Fraction of the app bar still expanded: an offset of -150 with a range of 300 gives 1 -
        // 0.5 = 0.5, so the toolbar background alpha becomes 127 and the back title alpha 0.5.
        val filteredDownCount = 1.0f - verticalOffset * -1.0f * 100.0f / totalScrollRange / 100.0f

        val background: Drawable = binding.productHeaderToolbar.background
        background.alpha = (255 * filteredDownCount).toInt()

        //get elevation value for collapsingToolbar
        val elevatedElevation = ViewUtils.dimen(R.dimen._wpp1_3, resources) as Number
        val toFloatElevatedElevation = ViewUtils.toNumber(elevatedElevation).toFloat()

        //scroll percentage of the app bar
        val scrollCheck = if (totalScrollRange == 0) 0 else abs(verticalOffset) * 100 / totalScrollRange

        // The collapsing toolbar is raised only when fully expanded; any movement flattens it.
        if (verticalOffset != 0)
            binding.productCollapsingToolbarLayout.elevation = 0f
        else
            binding.productCollapsingToolbarLayout.elevation = toFloatElevatedElevation

        // The controller loses its elevation once at least 90 percent collapsed.
        if (scrollCheck in 90..100)
            binding.productController.elevation = 0f
        else
            binding.productController.elevation = toFloatElevatedElevation

        // Fades the back title in as the header background fades out.
        binding.productBackTitle.alpha = 1 - filteredDownCount

    }

    /**
     * Builds the product component from new app, network and Glide components, each with its own
     * AppComponent, then binds this fragment to it. AppContext.application must be set, or the !!
     * throws.
     */
    override fun initDialogContent() {
        contentPresenter = ProductComponentImpl(
            AppComponent(AppContext.application!!, AppModule()),
            NetworkComponent(AppComponent(AppContext.application!!, AppModule()), NetworkComponentBuilder()),
            ProductComponentModule(),
            GlideComponent(AppComponent(AppContext.application!!, AppModule()), GlideComponentBuilder()),
            DownloadRepositoryProvider()
        )
        contentPresenter?.bindFragment(this)
    }

    /**
     * Any Throwable raised while detaching the two listeners is reported to Sentry instead of
     * propagating.
     */
    override fun onDismissed() {
        try {
            binding.productAppBarLayout.removeOnOffsetChangedListener(appBarOffsetListener)
            binding.productContent.removeOnScrollListener(productContentScrollListener)
        } catch (ex: Throwable) {
            Sentry.captureException(ex)
        }
    }
}
