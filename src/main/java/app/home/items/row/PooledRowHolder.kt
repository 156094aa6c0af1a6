package app.home.items.row

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.homepage.presentation.home.rows.RowEventListener
import app.homepage.repository.HomePageRepository
import app.state.global.GlobalStateManager
import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.presentation.homePage.state.HomeContinueWatchingViewStatus
import i.d.a.j

/**
 * Hands the given RecycledViewPool to the parent, unlike ContinueWatchingRowHolder.
 */
class PooledRowHolder(itemBinding: y0.a0.a, context: Context, requestManager: j, recyclerListener: RowEventListener, repository: HomePageRepository, recyclerViewPool: RecyclerView.RecycledViewPool) : AutoHomePageRowHolder(itemBinding, context, requestManager, recyclerListener, repository, recyclerViewPool) {
    override fun cancelJob() {
        super.cancelJob()
        autoRowLoader?.let {
            it.exclusiveOfferJob?.takeIf { job -> job.a() }?.cancel()
        }
    }

    override fun callAutoService(item: HomePageRow) {
        autoRowLoader?.loadExclusiveOfferList(GlobalStateManager.state.userId, d1.a.d2.m.b)
    }



    override fun observeState() {

        autoRowLoader?.exclusiveOfferState?.collectWithLifecycle(this) { state ->
            when (state.viewStatus) {
                HomeContinueWatchingViewStatus.LOADING -> {

                        setLoading(state.isLoading)
                 }
                HomeContinueWatchingViewStatus.ERROR -> {

                    // On ERROR this row is hidden.
                    hideRow()

                }
                HomeContinueWatchingViewStatus.SUCCESS -> {
                    state.homeContinueWatchingList?.let {

                        if(it.isEmpty())
                            hideRow()
                        else
                        {
                            // The result is cached on rowItem.autoFilterList so that loadRowItems
                            // skips the fetch on a later bind.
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
            }

        }
    }

    /**
     * The row is shown before any data arrives. With no cached items, loading is shown and a fetch
     * starts. Otherwise the cached items are applied and no request is made.
     */
    override fun loadRowItems(item: HomePageRow) {



        showRow()
        if(item.autoFilterList.isNullOrEmpty())
        {
            showLoading()

            loadAutoFilters(item)
        }
        else {
            applyAutoFilters(item.autoFilterList)
        }

    }
}
