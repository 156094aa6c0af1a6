/*
 * Shows a scrollable page of content rows for a link. The view model fetches the page, and an
 * injected adapter draws the rows. The second part of the split link picks the fetch: a structure
 * page, a single row, an internal URL or a tag page. Four view model state flows are collected per
 * view and sent to handler objects, which call back into this fragment. handleHomeBody appends
 * filtered rows and may start a separate loader view model for auto, continue-watching and
 * exclusive-offer rows that arrive without content. onDestroy cancels those loaders.
 */
package co.selmeno.homepage.presentation.homePage

import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.state.global.GlobalStateManager
import co.selmeno.common.getArgument
import co.selmeno.common.launchActionJob
import co.selmeno.common.navigate
import app.core.marker.GlideComponent
import app.core.marker.GlideComponentBuilder
import app.dispatch.tag.DownloadRepositoryProvider
import co.selmeno.extensions.getDimension
import co.selmeno.extensions.hide
import co.selmeno.extensions.invisible
import co.selmeno.extensions.show
import co.selmeno.extensions.showToast
import co.selmeno.filmgardi.R
import app.search.filter.StateHelper
import co.selmeno.homepage.cannotShowTopPanel
import co.selmeno.homepage.data.model.response.model.HomeBody
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter
import co.selmeno.homepage.databinding.FragmentStructurePageBinding
import app.di.AppComponentImpl
import app.di.KidsPageCallback
import app.homepage.repository.HomePageRepository
import app.homepage.usecase.ContinueWatchingListUseCase
import app.homepage.usecase.ExclusiveOfferListUseCase
import app.homepage.usecase.HomePageAutoRowListUseCase
import app.homepage.usecase.HomePageStructureUseCase
import app.homepage.usecase.ProductUseCase
import app.homepage.usecase.SerialUseCase
import app.homepage.usecase.StructureRowUseCase
import co.selmeno.homepage.showRetryDialog
import app.homepage.contentlist.AutoRowListStateHandler
import app.homepage.contentlist.AutoRowStateHandler
import app.homepage.contentlist.BaseContentListFragment
import app.homepage.contentlist.FragmentFlagRunnable
import app.homepage.contentlist.GetStructureDataLambda
import app.homepage.contentlist.GetStructureListLambda
import app.homepage.contentlist.HomePageStateHandler
import app.homepage.contentlist.InternalLinkAction
import app.homepage.contentlist.RowPagingListener
import app.homepage.contentlist.ShowPageMessage
import app.homepage.contentlist.StructureRowStateHandler
import app.homepage.contentlist.SwipeRefreshListener
import co.selmeno.homepage.ui.content.links.handleLink
import co.selmeno.homepage.ui.content.links.splitLinkPath
import app.homepage.presentation.home.rows.HomeRowAdapter
import app.homepage.presentation.home.rows.RowEventListener
import app.home.items.row.ViewStateStore
import app.homepage.viewmodel.HomePageViewModel
import app.homepage.viewmodel.StructurePageFetch
import app.homepage.viewmodel.StructureRowFetch
import app.homepage.autorow.AutoFilterUtils
import app.homepage.autorow.AutoRowServiceResultCollector
import app.homepage.autorow.ContinueWatchingServiceResultCollector
import app.homepage.autorow.ExclusiveOffersServiceResultCollector
import app.homepage.autorow.TopPanelOffsetUpdater
import app.homepage.autorow.TopPanelScrollListenerFactory
import co.selmeno.homepage.updateTopPanelState
import app.core.injection.ViewModelFactory
import app.navigation.content.ContentType
import co.selmeno.navigation.model.player.PlayerNavigationModel
import co.selmeno.navigation.model.product.ProductNavigationModel
import app.marker.PreferencesComponent
import app.marker.PreferencesModule
import app.network.component.NetworkComponent
import app.network.component.NetworkComponentBuilder
import app.state.contract.AppComponent
import app.state.contract.AppModule
import app.state.holder.AppContext
import co.selmeno.viewbinding.viewBinding

import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent

import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import unnamed.StructurePageAction

/**
 * Open, with an overridable layout, so a subclass can reuse the page and replace its open getters
 * and navigation methods.
 */
open class StructurePageFragment(layout: Int = R.layout.fragment_structure_page) :
    BaseContentListFragment<HomePageViewModel>(layout, true), RowEventListener {

    /**
     * Set in initDialogContent and cleared in onDestroyView.
     */
    private var appComponent: KidsPageCallback? = null
    /**
     * Reads the lateinit injected adapter, so any access before injection throws
     * UninitializedPropertyAccessException.
     */
    override val adapter: HomeRowAdapter
        get() = homeListAdapter

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    @Inject
    lateinit var homeListAdapter: HomeRowAdapter
    @Inject
    lateinit var repository: HomePageRepository
    @Inject
    lateinit var sharedPreferences: SharedPreferences

    /**
     * The viewModels delegate reads viewModelFactory only on first access, so injection must run
     * before homePageViewModel is first touched.
     */
    val homePageViewModel: HomePageViewModel by viewModels { viewModelFactory }
    private val binding: FragmentStructurePageBinding by viewBinding(FragmentStructurePageBinding::bind)
    /**
     * Filled from the "navigationModel" argument by readNavigationUrl in onViewCreated. onStart
     * hands it to the retry dialog when the list is empty.
     */
    var pendingLink: String? = null
    /**
     * Set from the third path part of an "s" link. loadStructurePage does nothing while it's null,
     * and the value "homepage" picks the home loading image.
     */
    var structureAlias: String? = null
    /**
     * showLoadingState reads and clears this in one getAndSet, so setting it to true suppresses
     * exactly one loading display.
     */
    val skipNextLoading = AtomicBoolean(false)
    /**
     * Keeps "currentScroll" and the top-panel scroll listener by key, so a recreated view reuses
     * the stored listener instance.
     */
    val viewStateStore = ViewStateStore()
    /**
     * Holds the loader view models made in handleHomeBody; onDestroy cancels their scopes, so
     * their loads outlive a view recreation.
     */
    private val rowLoaderViewModels = mutableListOf<HomePageViewModel>()
    /**
     * Each of these three getters reads the current structurePageState value on every access
     * rather than caching it.
     */
    open val isLoading
        get() = homePageViewModel.structurePageState.value.isLoading
    open val page
        get() = homePageViewModel.structurePageState.value.page
    open val isLastPage
        get() = homePageViewModel.structurePageState.value.isLastPage
    /**
     * Picks the target in order: the row alias, then the URL of the first link, then an internal
     * URL built from the tag list and op, and finally an empty string.
     */
    override fun onRowClick(item: HomePageRow) {
        val pageToCall = item.alias?.let {
            "https://streaming.example/row${it}"
        } ?: run {
            item.link?.getOrNull(0)?.url?.let {
                it
            } ?: run {
                // Each tag is followed by a comma, so tags a and b give the segment "a,b," before
                // op. A null tag list makes the whole branch null and falls back to "".
                var tag = ""
                item.internalUrl?.let { internalUrl ->
                    val tagList = internalUrl.tagList
                    tagList?.let { ls ->
                        for (item in ls) {
                            tag += "${item},"
                        }
                        "https://streaming.example/internalUrl/${tag}/${internalUrl.op}"
                    }
                } ?: ""
            }
        }
        // handleLink receives the empty string when the row has no alias, link URL or tag list.
        handleLink(pageToCall)
    }
    open val refreshLayout: SwipeRefreshLayout
        get() = getHomePageBinding().structureSwipeRefresh
    /**
     * Can be null; every top panel step below is skipped in that case.
     */
    open val topPanel: TopPanelView?
        get() = (binding as? FragmentStructurePageBinding)?.topPanel
    /** The page's alias as the top panel helpers read it, and the panel under their name. */
    val pageType get() = structureAlias
    val topPanelView get() = topPanel

    /** The names the page's state handlers use. */
    fun viewModel() = homePageViewModel
    fun showHomeBody(homeBody: HomeBody?) = handleHomeBody(homeBody)
    fun setTitle(title: String?) = updateTitle(title)
    fun showError(message: String?) = onLoadError(message)

    /**
     * A toast appears only for a non-null message, but the refresh spinner is always stopped.
     */
    fun onLoadError(message: String?) {
        message?.let {
            showToast(it)
        }
        refreshLayout.isRefreshing = false
    }

    /**
     * All four flows are tied to viewLifecycleOwner, and each handler gets this fragment. Note
     * that internalLinkState goes to AutoRowListStateHandler, not to a handler named after it.
     */
    open fun observeViewModel() {
        StateHelper.collectWithLifecycle(
            homePageViewModel.structurePageState,
            viewLifecycleOwner,
            HomePageStateHandler(this)
        )
        StateHelper.collectWithLifecycle(
            homePageViewModel.structureRowState,
            viewLifecycleOwner,
            StructureRowStateHandler(this)
        )
        StateHelper.collectWithLifecycle(
            homePageViewModel.internalLinkState,
            viewLifecycleOwner,
            AutoRowListStateHandler(this)
        )
        StateHelper.collectWithLifecycle(
            homePageViewModel.autoRowState,
            viewLifecycleOwner,
            AutoRowStateHandler(this)
        )
    }

    /**
     * Runs under the job key "structurePageAction" on the IO dispatcher, with the same fixed 50
     * that every other fetch here passes. A null alias skips the load silently.
     */
    open fun loadStructurePage() {
        structureAlias?.let { alias ->
            homePageViewModel.launchActionJob("structurePageAction", Dispatchers.IO, StructurePageFetch( homePageViewModel, alias, 50))
        }
    }




    open fun showPageRetryDialog() {
        // The setter lambda lets the helper replace progressDialog, so the fragment always holds
        // the dialog currently shown. Retrying reloads the page.
        showRetryDialog(requireContext(), viewLifecycleOwner, progressDialog, { progressDialog = it }) {
            loadStructurePage()
        }
    }

    /**
     * isAge79 is passed under the key "navigationModelBoolean" and defaults to false.
     */
    open fun navigateToKids(isAge79:Boolean=false) = navigate(R.id.StructureFragment, R.id.action_structureFragment_to_kidsFragment, bundleOf("navigationModelBoolean" to isAge79))



    /**
     * An empty adapter means nothing is shown yet, so the pending link goes to the retry dialog
     * and the loading state appears. Otherwise the existing rows are only redrawn.
     */
    override fun onStart() {
        super.onStart()
        if (adapter.itemCount == 0) {
           showLinkRetryDialog(pendingLink)
            showLoadingState()
        } else {
            refreshRows()
        }
        // Runs on every start, so the logo follows any change of structureAlias.
        updateLoadingLogo()
    }


    open fun navigateToPlayer(alias: String) {
        // Builds a stream-type player model for the alias with the current user id from global
        // state.
        val model = PlayerNavigationModel(alias, null, null, null, null, ContentType.STREAM,"", GlobalStateManager.state.userId)
        navigate(R.id.StructureFragment, R.id.action_structureFragment_to_playerFragment, bundleOf("navigationModel" to model))
    }

    open fun navigateToProduct(alias: String) {
        val model = ProductNavigationModel(alias)
        navigate(R.id.StructureFragment, R.id.action_structureFragment_to_productFragment, bundleOf("navigationModel" to model))
    }

    open fun navigateToStructure(url: String?) {
        // Uses the same "navigationModel" key that readNavigationUrl reads, so the new structure
        // fragment gets the URL as its pendingLink.
        navigate(R.id.StructureFragment, R.id.action_structureFragment_to_structureFragment, bundleOf("navigationModel" to url))
    }
    open fun readNavigationUrl() {
         // The cast throws ClassCastException if the argument is a non-String value.
         pendingLink= getArgument("navigationModel") as String?
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Fires on every view creation, including recreated views.
        AdTrace.trackEvent(AdTraceEvent("ADTRACE_EVENT_TOKEN"))
        // Collection starts for every new view, including one restored from saved state.
        observeViewModel()
        refreshLayout.apply {
            // The spinner now starts at this dimension and keeps its original end offset; false
            // turns off scaling.
            val swipeDistance = getDimension(R.dimen._wpp8_0, this@StructurePageFragment.resources).toInt()
            val originalOffsetTop = progressViewEndOffset
            setProgressViewOffset(
                false,
                swipeDistance,
                originalOffsetTop
            )
        }
        refreshLayout.setOnRefreshListener(SwipeRefreshListener(this))
        adapter.apply {
            // The adapter reports row, filter and item events back to this fragment through
            // RowEventListener.
            recyclerListener = this@StructurePageFragment
        }
        // A layout manager is created only when none exists, so an existing one is kept.
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(context)
        }
        // The adapter is attached only if it isn't already attached. onDestroyView clears the
        // back-reference again.
        if (recyclerView.adapter != adapter) {
            recyclerView.setAdapter(adapter)
            adapter.recyclerView = recyclerView
        }
        // A null item animator turns off change animations when rows are replaced.
        recyclerView.itemAnimator = null
        recyclerView.setHasFixedSize(false)

        // This cast requires a LinearLayoutManager; any other layout manager set earlier would
        // throw.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val pagingListener = RowPagingListener(this,layoutManager)
        // Clearing first stops repeated onViewCreated calls from stacking paging listeners; the
        // top-panel listener is added after this clear.
        recyclerView.clearOnScrollListeners()
        recyclerView.addOnScrollListener(pagingListener)

        if (topPanel!=null) {
            // Stores the scroll offset at view creation as the starting point for the top-panel
            // scroll listener.
            val currentScroll = getHomePageBinding().recyclerViewMain.computeVerticalScrollOffset().toFloat()
            viewStateStore.setValue("currentScroll", currentScroll)

            getHomePageBinding().recyclerViewMain.addOnScrollListener(
                viewStateStore.getOrPut("scrollListener", TopPanelScrollListenerFactory(this))
            )
        }

        // Must run in onViewCreated, which comes before onStart, because onStart reads
        // pendingLink.
        readNavigationUrl()
        if (topPanel != null) {
            val topPanelView = topPanel

            topPanelView?.apply {
                // Each panel button gets its own action object, indexed 0 to 3 and bound to this
                // fragment.
                logoButtonClickListener = StructurePageAction(0, this@StructurePageFragment)
                filmButtonClickListener = StructurePageAction(1, this@StructurePageFragment)
                seriesButtonClickListener = StructurePageAction(2, this@StructurePageFragment)
                kidsButtonClickListener = StructurePageAction(3, this@StructurePageFragment)

                // Runs after the listeners are set, so the panel state is refreshed with its
                // buttons wired.
                updateTopPanelState(this@StructurePageFragment)
            }
        }
        // From API 23, getColor takes the activity theme; older levels use the one-argument
        // overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // For API 23 and above
            activity?.window?.statusBarColor = resources.getColor(R.color.black, activity?.theme)
        } else {
            // For API 22 and below
             activity?.window?.statusBarColor = resources.getColor(R.color.black)
        }
    }


    open fun updateLoadingLogo() {
        // A null alias falls into the else branch, which uses the structure image and hides the
        // logo.
        if (structureAlias == "homepage") {
            getHomePageBinding().loadingImage.setImageResource(R.drawable.ic_home_loading)
            getHomePageBinding().logoImage.show()
        } else {
            getHomePageBinding().loadingImage.setImageResource(R.drawable.ic_structure_loading)
            getHomePageBinding().logoImage.hide()
        }
    }

    open fun updateTitle(title: String?) {
        // Once a title is shown it is never replaced, so the first non-blank title wins.
        if (binding.textMain.text.isNotBlank()) return

        // The toolbar appears only for a non-blank title while cannotShowTopPanel holds and the
        // first row isn't a slider. An empty adapter also counts as not a slider.
        if (title != null && title.isNotBlank() && (adapter.itemCount <= 0 || adapter.getItem(0).type != "slider")
            && cannotShowTopPanel) {
            binding.backIcon.setOnClickListener {
                findNavController().navigateUp()
            }
            binding.textMain.show()
            binding.toolbarLayout.show()
            binding.textMain.text = title
        } else {
            binding.textMain.hide()
            binding.toolbarLayout.hide()
        }
    }


    open fun showLoadingState() {
        // When skipNextLoading was true, it is cleared and the list stays as it is.
        if (skipNextLoading.getAndSet(false)) return
        recyclerView.invisible()
        loadingLayout.show()
    }

    override fun initDialogContent() {
        // Each of the three sub-components gets its own AppComponent built over the same
        // application context.
        val component = AppComponentImpl(
            NetworkComponent(AppComponent(AppContext.application, AppModule()), NetworkComponentBuilder()),
            DownloadRepositoryProvider(),
            PreferencesComponent(AppComponent(AppContext.application, AppModule()), PreferencesModule()),
            GlideComponent(AppComponent(AppContext.application, AppModule()), GlideComponentBuilder())
        )
        appComponent = component
        // The fragment registers itself with the new component right after it is stored.
        component.onStructurePageSelected(this)
    }

    override val recyclerView: RecyclerView
        get() = getHomePageBinding().recyclerViewMain

    /**
     * Always shows the list, hides the loader and stops the spinner, then adjusts the top panel
     * only when rows exist and the panel is allowed.
     */
    override fun refreshRows() {
        recyclerView.show()
        loadingLayout.invisible()
        refreshLayout.isRefreshing = false
        if (topPanel!=null) {
            if(cannotShowTopPanel){
                topPanel?.invisible()
            }else {
                if (adapter.itemCount > 0) {
                    var blockUpdate = false

                    if (topPanel?.visibility != View.VISIBLE) {
                        // blockUpdate is true only when the panel wasn't visible before this call;
                        // it is then passed to the offset updater.
                        blockUpdate = true
                    }
                    topPanel?.show()

                    if (adapter.getItem(0).type == "slider") {
                        println("top-panel slider")
                        topPanel?.alwaysShowBlackBackkground = false
                        topPanel?.updateBackground()
                        getHomePageBinding().recyclerViewMain.apply {
                            // With a slider first, the list's top padding is set to 0, so the
                            // slider starts under the transparent panel.
                            setPadding(paddingLeft, 0, paddingRight, paddingBottom)
                        }
                    } else {
                        println("top-panel not slider")
                        topPanel?.alwaysShowBlackBackkground = true
                        topPanel?.showBlackBackground()
                        // Posted to the panel's queue, so the offset update runs after the current
                        // layout pass.
                        topPanel?.post(TopPanelOffsetUpdater(this,blockUpdate))
                    }
                }
            }
        }
    }

    fun handleHomeBody(homeBody: HomeBody?) {
        // A null body or empty row list skips the whole row step, including refreshRows, but the
        // pageList and title steps below still run.
        homeBody?.pageRows?.takeIf { it.isNotEmpty() }?.let {
            // Only seven row types are kept. For example, rows of type slider, normal_auto and
            // grid keep only the first two.
            val filteredRows = it.filter { row ->
                (row.type == "normal_custom") || row.type == "horizontal" || row.type == "normal_auto" || row.type == "continue_watching" || row.type == "slider" || row.type == "banner" || row.type == "exclusive_offers"}
            adapter.appendRows(filteredRows)
            // If every row was dropped by the type filter, the page shows the retry dialog instead
            // of starting loads.
            if(filteredRows.isEmpty()){
                showPageRetryDialog()
            }else{
                // Loading flags are cleared before a new batch of loads starts.
                AutoFilterUtils.loadingFlags.clear()
                // This view model is built straight from the repository, not through viewModels,
                // so only the cancel in onDestroy ends its scope. It is added to the list even
                // when no rows need loading.
                val homePageViewModel = HomePageViewModel(
                    HomePageStructureUseCase(repository),
                    HomePageAutoRowListUseCase(repository),
                    ContinueWatchingListUseCase(repository),
                    ExclusiveOfferListUseCase(repository),
                    StructureRowUseCase(repository),
                    ProductUseCase(repository),
                    SerialUseCase(repository)
                )
                rowLoaderViewModels.add(homePageViewModel)

                // Only auto, continue-watching and exclusive-offer rows that have neither children
                // nor an auto filter list need a fetch.
                val filteredRowsToLoad = filteredRows.filter {
                    val children = it.children
                    val autoFilterList = it.autoFilterList
                    val isAutoRow = it.type == "normal_auto"
                    val isContinueWatching = it.type == "continue_watching"
                    val isExclusiveOffer = it.type == "exclusive_offers"

                    (isAutoRow || isContinueWatching || isExclusiveOffer) && children.isNullOrEmpty() && autoFilterList.isNullOrEmpty()
                }

                if (filteredRowsToLoad.isNotEmpty()) {
                    with(homePageViewModel) {
                        // All three collectors start on Default before any load call, and each
                        // gets the whole list of rows to load.
                        viewModelScope.launch(Dispatchers.Default) {
                            AutoRowServiceResultCollector(homePageViewModel,filteredRowsToLoad)()
                        }
                        viewModelScope.launch(Dispatchers.Default) {
                            ContinueWatchingServiceResultCollector(homePageViewModel,filteredRowsToLoad)()
                        }
                        viewModelScope.launch(Dispatchers.Default) {
                            ExclusiveOffersServiceResultCollector(homePageViewModel,filteredRowsToLoad)()
                        }

                        // One load runs per matching row, so two continue-watching rows start two
                        // loads.
                        for (row in filteredRowsToLoad) {
                            when (row.type) {
                                "normal_auto" -> {
                                    // Each row is marked with isAutoFilterListCallingValue = true
                                    // before its load begins.
                                    row.isAutoFilterListCallingValue = true
                                    println("autoLoad calling Loader  " + row.logicTag)

                                    // A null autoProducts passes null for both logic and tid.
                                    loadHomePageAutoRowList(
                                        row.autoProducts?.logic,
                                        row.autoProducts?.tid,
                                        50,
                                        Dispatchers.Default
                                    )
                                }

                                "continue_watching" -> {
                                    row.isAutoFilterListCallingValue = true
                                    loadContinueWatchingList(
                                        GlobalStateManager.state.userId,
                                        Dispatchers.Default
                                    )
                                }

                                "exclusive_offers" -> {
                                    row.isAutoFilterListCallingValue = true
                                    loadExclusiveOfferList(
                                        GlobalStateManager.state.userId,
                                        Dispatchers.Default
                                    )
                                }
                            }
                        }
                }
                }
            }
            // Draws the appended rows and adjusts the top panel right after the loads are started.
            refreshRows()
        }
        // Only on page 1, with a pageList whose logic or tid is non-null, is the auto-row page
        // reset and episode loading set up.
        if(page == 1 && homeBody?.pageList != null && (homeBody?.pageList?.logic != null || homeBody?.pageList?.tid != null)) {
            homePageViewModel.resetAutoRowPage()
            homeBody?.pageList?.let {
                homePageViewModel.setupViewStateFlow(
                    { homePageViewModel.autoRowState },
                    { homePageViewModel.loadSerialEpisodes(
                        it.logic,
                        it.tid,
                        50
                    ) }
                )
            }
        }
            // Always called, even for a null body, which then passes a null title.
            updateTitle(homeBody?.mainTitle)
    }

    /**
     * Every view getter here goes through this accessor.
     */
    fun getHomePageBinding() = (binding as? FragmentStructurePageBinding)!!

    override fun onFilterSelected(item: Filter) {
        // A selected filter is routed as a link, with its alias passed alongside.
        handleLink(item.clickUrl, item.alias)
    }


    open val loadingLayout: View
        get() = getHomePageBinding().loadingImageLayout

    /**
     * Item clicks by id do nothing on this page.
     */
    override fun onItemClick(filmId: Int) {
    }

    /**
     * A null or blank link falls back to the homepage link once. Anything that doesn't split into
     * three parts (four for an internalUrl) returns before the adapter is cleared.
     */
    open fun handleStructureLink(link: String?) {
        // isEmpty is null only when link is null, and the || short-circuit ensures the !! runs
        // only on a non-null link.
        val isEmpty = link?.isBlank()
        if (link == null || isEmpty!!) {
            // The fallback link is non-blank, so the recursive call returns after one level.
            handleStructureLink("https://streaming.example/s/homepage")
            return
        }
        val linkPath = link?.splitLinkPath()
        val isValidLink = isEmpty == false && linkPath != null && (linkPath.size == 3 || linkPath.size == 4 && linkPath[1] == "internalUrl")
        if (linkPath == null || !isValidLink) return
        // The adapter is cleared before the kids check, so a redirected page is also left empty.
        adapter.clear()

        // A non-zero stored kidsState overrides the link entirely, and the list posts
        // FragmentFlagRunnable instead.
        val kidsState = sharedPreferences.getInt("kidsState", 0)
        if(kidsState !=0) {
            recyclerView.post(FragmentFlagRunnable(this, kidsState))
            return
       }
        // For a three-part path with "s" as its second part, the third part becomes
        // structureAlias.
        if (linkPath[1] == "s") {
            structureAlias = linkPath[2]
            // Resetting page to 0 and isLastPage to false before the fetch makes paging restart
            // for the new alias.
            homePageViewModel.updateStructurePageStateWithDefaults(page = 0, isLastPage = false, errorMessage = null, homeBody = null)
            homePageViewModel.launchActionJob("structurePageAction", Dispatchers.IO, StructurePageFetch(homePageViewModel, linkPath[2], 50))
            updateTopPanelState(this@StructurePageFragment)
            adapter.clear()
        } else if (linkPath[1] == "internalUrl") {
            println("reseting Auto row page")
            // Internal links reset their own state before the flow is wired to the list lambda and
            // the link action.
            homePageViewModel.updateInternalLinkStateWithDefaults(page = 0, isLastPage = false, errorMessage = null, homeBody = null)
            homePageViewModel.setupViewStateFlow(
                GetStructureListLambda(this),
                InternalLinkAction(this,linkPath)
            )
        } else if (linkPath[1] == "row") {
           // Uses a separate job key, "structureRowAction", from the page fetch.
           homePageViewModel.launchActionJob("structureRowAction", Dispatchers.IO, StructureRowFetch(homePageViewModel, linkPath[2], 50))
        } else if (linkPath[1] == "t") {
            // Tag links reset the auto-row page before the data flow is set up.
            homePageViewModel.resetAutoRowPage()
            homePageViewModel.setupViewStateFlow(
                GetStructureDataLambda(this),
                ShowPageMessage(this,linkPath)
            )
        }
    }

    open fun showLinkRetryDialog(link: String?) {

        // Retrying runs the whole link handling again with the same link.
        showRetryDialog(requireContext(), viewLifecycleOwner, progressDialog, { progressDialog = it }) {
            handleStructureLink(link)
        }
    }

    override fun onDestroyView() {
        // Drops the component and the adapter's reference to the list before the view is
        // destroyed.
        appComponent = null
        adapter.recyclerView = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Cancelling each loader's scope stops its collectors and loads; the list is then emptied.
        rowLoaderViewModels.forEach { it.viewModelScope.cancel() }
        rowLoaderViewModels.clear()
        super.onDestroy()
    }


}
