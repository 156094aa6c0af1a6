/*
 * Home row whose products come from the user's continue-watching list instead of the row data.
 * loadRowItems shows any cached list at once and then asks the AutoHomePageRowHolder machinery to
 * load it again. callAutoService starts that load for the current user id, and observeState
 * collects the loader's state for as long as the holder's lifecycle allows. A non-empty result is
 * cached on the row and applied through applyAutoFilters, while an empty result hides the row.
 * cancelJob also stops the loader's continue-watching job.
 */
package app.home.items.row

import android.content.Context
import app.home.binding.ListWithTitleButtonBinding
import app.homepage.presentation.home.rows.RowEventListener
import app.homepage.repository.HomePageRepository
import app.state.global.GlobalStateManager
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.data.model.response.model.filter.Filter
import androidx.viewbinding.ViewBinding
import co.selmeno.homepage.presentation.homePage.state.HomeContinueWatchingViewStatus
import app.search.filter.collectWithLifecycle
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.Dispatchers
import ui.homepage.adapter.BaseProductAdapter
import ui.homepage.adapter.ContinueWatchingAdapter

class ContinueWatchingRowHolder(itemBinding: ViewBinding, context: Context, requestManager: RequestManager, recyclerListener: RowEventListener, repository: HomePageRepository) :
    AutoHomePageRowHolder(itemBinding, context, requestManager, recyclerListener, repository, null) {



    /**
     * Hands the title, subtitle, more-button, list, root and loading views of
     * ListWithTitleButtonBinding to the base class setters, and keeps the list layout as the
     * footer.
     */
    override fun bindViews() {
        when (binding) {
            is ListWithTitleButtonBinding -> {

                val b = binding
                setTitleLayout(b.layTitle)
                setSubtitleText(b.txtTitle)
                setMoreButton(b.txtMore)
                setRecyclerView(b.recyclerViewRow)
                setRootLayout(b.rootLayout)
                setLoadingImage(b.loadingImage)

                footerLayout = b.listLayout

            }

        }
    }
    override fun callAutoService(item: HomePageRow) {


        // The list is requested for GlobalStateManager's current user id on Dispatchers.Default.
        autoRowLoader?.loadContinueWatchingList(GlobalStateManager.state.userId, Dispatchers.Default)
    }

    override fun observeState() {

        autoRowLoader?.let {

          it.continueWatchingState?.collectWithLifecycle(this) { state ->
                when (state.viewStatus) {
                    // While loading, only the loading indicator follows the state's isLoading
                    // flag.
                    HomeContinueWatchingViewStatus.LOADING -> {

                        setLoading(state.isLoading)
                    }
                    // Errors and NO_DATA change nothing, so the row keeps whatever it already
                    // shows.
                    HomeContinueWatchingViewStatus.ERROR -> {

                    }
                    HomeContinueWatchingViewStatus.SUCCESS -> {

                        // A null list is ignored; an empty list hides the row.
                        state.homeContinueWatchingList?.let {

                            if(it.isEmpty())
                                hideRow()
                            else
                            {
                                // The list is copied into the row item so that a later
                                // loadRowItems can show it at once; with no rowItem nothing is
                                // shown.
                                rowItem?.let { row ->
                                    row.autoFilterList = it.toList()

                                    showRow()

                                    applyAutoFilters(it)
                                }
                            }
                        }


                    }
                    HomeContinueWatchingViewStatus.NO_DATA -> {

                    }
                else -> {}
                }

            }
        }

    }

    override fun cancelJob() {
        super.cancelJob()
        autoRowLoader?.let {
            // Only a job that is still active is cancelled, after the base class has cancelled its
            // own work.
            it.continueWatchingJob?.takeIf { job -> job.isActive }?.cancel()
        }
    }

    override fun onFilterSelected(item: Filter) {
        super.onFilterSelected(item)

        // After the base class has handled the selection, the item is also passed on to the
        // listener when there is one.
        listener?.onFilterSelected(item)
    }
    override fun createAdapter(requestManager: RequestManager): BaseProductAdapter {
        return ContinueWatchingAdapter(requestManager)
    }

    /**
     * Cached items are shown or the row is hidden first, and then a fresh load always starts, so
     * the list refreshes on every bind.
     */
    override fun loadRowItems(item: HomePageRow) {

        if(item.autoFilterList.isNullOrEmpty()) hideRow()
        else applyAutoFilters(item.autoFilterList)

        loadAutoFilters(item)

    }
}
