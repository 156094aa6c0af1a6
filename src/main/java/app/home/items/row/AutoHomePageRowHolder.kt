/*
 * Shows a home page row whose filters may have to be fetched first. A row that already holds an
 * autoFilterList is shown at once. Otherwise the holder detaches its list, collects its own
 * HomePageViewModel's state and opens a retry dialog. A SUCCESS whose tag matches the bound row
 * caches the filters on that row and shows them once the parent list is idle. markCreated cancels
 * a running request and marks a load as pending; a deferred show step skips itself if that flag is
 * set again before it runs.
 */
package app.home.items.row

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.search.filter.collectWithLifecycle
import app.view.utils.gone
import app.utils.hide
import app.homepage.alwaysValid
import app.homepage.repository.HomePageRepository
import app.homepage.showRetryDialog
import app.homepage.usecase.ContinueWatchingListUseCase
import app.homepage.usecase.ExclusiveOfferListUseCase
import app.homepage.usecase.HomePageAutoRowListUseCase
import app.homepage.usecase.HomePageStructureUseCase
import app.homepage.usecase.ProductUseCase
import app.homepage.usecase.SerialUseCase
import app.homepage.usecase.StructureRowUseCase
import app.homepage.viewmodel.HomePageViewModel
import app.homepage.presentation.home.rows.RowEventListener
import lib.retry.core.helper.RetryHelper
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter
import co.selmeno.homepage.presentation.homePage.state.ViewStatus
import com.bumptech.glide.RequestManager

open class AutoHomePageRowHolder(
    binding: ViewBinding,
    context: Context,
    requestManager: RequestManager,
    recyclerListener: RowEventListener,
    private val repository: HomePageRepository,
    recyclePool: RecyclerView.RecycledViewPool?,
) : HomePageRowHolder(binding, context, requestManager, recyclerListener, recyclePool) {

    /**
     * Set by markCreated and cleared by a matching SUCCESS; the deferred show step reads it only
     * when it finally runs.
     */
    private var autoLoadPending = false

    /**
     * Each holder builds its own view model instance, with all use cases wrapping the one
     * repository passed in.
     */
    protected val autoRowLoader: HomePageViewModel = HomePageViewModel(
        HomePageStructureUseCase(repository),
        HomePageAutoRowListUseCase(repository),
        ContinueWatchingListUseCase(repository),
        ExclusiveOfferListUseCase(repository),
        StructureRowUseCase(repository),
        ProductUseCase(repository),
        SerialUseCase(repository),
    )

    /**
     * Handed to showRetryDialog; observeState dismisses it on SUCCESS and switches it to its error
     * view on ERROR.
     */
    var progressDialog: RetryHelper? = null

    override fun markCreated() {
        super.markCreated()
        cancelJob()
        autoLoadPending = true
    }

    override fun loadRowItems(item: HomePageRow) {
        showLoading()
        // Unlike the base class, children are not consulted: cached filters are shown directly,
        // and null or empty goes through the fetch path.
        return if (item.autoFilterList.isNullOrEmpty()) {
            loadAutoFilters(item)
        } else {
            applyAutoFilters(item.autoFilterList)
        }
    }

    open fun callAutoService(item: HomePageRow) {
        println("AutoRow callService ${item.logicTag}")
        // Paging state is reset before each request; logic and tid are passed as null when
        // autoProducts is null.
        autoRowLoader.resetAutoRowPage()
        autoRowLoader.loadHomePageAutoRowList(
            logic = item.autoProducts?.logic,
            tidList = item.autoProducts?.tid,
            itemCount = 50
        )
    }

    protected fun applyAutoFilters(autoFilterList: List<Filter>?) {
        if (autoFilterList.isNullOrEmpty()) {
            hideRow()
            adapter.clear()
        } else {
            showFilters(autoFilterList)
        }
    }

    protected fun loadAutoFilters(item: HomePageRow) {
        // Detaching the adapter keeps the recycled list from showing another row's products while
        // loading; showFilters reattaches it.
        recyclerViewRow.adapter = null
        observeState()
        showRetryDialog(
            context,
            this,
            progressDialog,
            RowOwnerCallback(owner = this),
            RowUpdateCallback(this, item)
        )
    }

    protected fun setLoading(isLoading: Boolean) =
        if (isLoading) {
            showLoading()
        } else {
            loadingImage.hide()
        }

    open fun observeState() {
        autoRowLoader.autoRowState?.collectWithLifecycle(
            this,
        ) { state ->
            when (state.viewStatus) {
                // When alwaysValid(null) is true the dialog shows its error view; otherwise the
                // row is collapsed.
                ViewStatus.ERROR -> if (alwaysValid(null)) {
                    progressDialog?.showError(true)
                } else {
                    hideRow()
                }
                ViewStatus.SUCCESS -> {
                    progressDialog?.dismiss()
                    state.homePageAutoRowList?.let { homePageAutoRowList ->
                        if (currentRow == null || homePageAutoRowList.first != currentRow?.logicTag)
                            return@collectWithLifecycle

                        println("autoLoad SUCCESS ${currentRow?.logicTag}")
                        // Caching the filters on the row makes a later bind of that row take the
                        // applyAutoFilters branch instead of fetching again.
                        currentRow?.autoFilterList =
                            homePageAutoRowList.second?.toList()
                        autoLoadPending = false

                        val recyclerView = attachedRecyclerView
                        val showFilters = {
                            if (!autoLoadPending) {
                                applyAutoFilters(currentRow?.autoFilterList)
                            }
                        }
                        // During a fling the filters appear only once the parent list reaches
                        // SCROLL_STATE_IDLE; with no parent list they are shown at once.
                        if (recyclerView == null || recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                            showFilters()
                        } else {
                            recyclerView.addOnScrollListener(ScrollIdleListener(showFilters))
                        }
                    }
                }
                else -> {}
            }
        }
    }

    open fun cancelJob() {
        // Only an active job is cancelled; a null or finished job is left alone.
        autoRowLoader.rowJob?.let {
            if (it.isActive) {
                it.cancel()
            }
        }
    }
}
