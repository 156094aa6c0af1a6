/*
 * Home row for exclusive offers, loaded through the same auto-row machinery as the
 * continue-watching row but sharing a RecycledViewPool for its inner list. Unlike that row, a bind
 * with cached items reuses them without reloading, and an error hides the row. State is collected
 * on the holder's lifecycle, and cancelJob stops the loader's exclusive-offer job after the base
 * cancellation.
 */
package app.home.items.row

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.homepage.presentation.home.rows.RowEventListener
import app.homepage.repository.HomePageRepository
import app.state.global.GlobalStateManager
import co.selmeno.homepage.data.model.response.model.HomePageRow
import androidx.viewbinding.ViewBinding
import co.selmeno.homepage.presentation.homePage.state.HomeContinueWatchingViewStatus
import app.search.filter.collectWithLifecycle
import com.bumptech.glide.RequestManager
import kotlinx.coroutines.Dispatchers

class PooledRowHolder(itemBinding: ViewBinding, context: Context, requestManager: RequestManager, recyclerListener: RowEventListener, repository: HomePageRepository, recyclerViewPool: RecyclerView.RecycledViewPool) : AutoHomePageRowHolder(itemBinding, context, requestManager, recyclerListener, repository, recyclerViewPool) {
    override fun cancelJob() {
        super.cancelJob()
        autoRowLoader?.let {
            it.exclusiveOfferJob?.takeIf { job -> job.isActive }?.cancel()
        }
    }

    override fun callAutoService(item: HomePageRow) {
        // The offers are requested for the current user id on Dispatchers.Default.
        autoRowLoader?.loadExclusiveOfferList(GlobalStateManager.state.userId, Dispatchers.Default)
    }



    override fun observeState() {

        autoRowLoader?.exclusiveOfferState?.collectWithLifecycle(this) { state ->
            when (state.viewStatus) {
                HomeContinueWatchingViewStatus.LOADING -> {

                        setLoading(state.isLoading)
                 }
                HomeContinueWatchingViewStatus.ERROR -> {

                    // A failed load removes the row instead of leaving an empty section.
                    hideRow()

                }
                HomeContinueWatchingViewStatus.SUCCESS -> {
                    // A null list is ignored and an empty list hides the row; otherwise the list
                    // is copied onto the row item and then shown.
                    state.homeContinueWatchingList?.let {

                        if(it.isEmpty())
                            hideRow()
                        else
                        {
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

    override fun loadRowItems(item: HomePageRow) {



        // The row is made visible before the loading indicator appears, so the first load has
        // space to show progress.
        showRow()
        if(item.autoFilterList.isNullOrEmpty())
        {
            showLoading()

            // A network load happens only when the row has no cached items; a bind with cached
            // items just applies them.
            loadAutoFilters(item)
        }
        else {
            applyAutoFilters(item.autoFilterList)
        }

    }
}
