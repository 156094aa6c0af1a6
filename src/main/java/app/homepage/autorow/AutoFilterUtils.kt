/*
 * Holds a concurrent map of loading flags keyed by string, and a helper that copies a view state's
 * list onto a home page row.
 */
package app.homepage.autorow

import co.selmeno.homepage.data.model.response.model.HomePageRow
import co.selmeno.homepage.presentation.homePage.state.HomeContinueWatchingViewState
import java.util.concurrent.ConcurrentHashMap
import androidx.lifecycle.MutableLiveData

object AutoFilterUtils {

    val loadingFlags = ConcurrentHashMap<String, MutableLiveData<Boolean>>()

    fun applyContinueWatchingList(
        state: HomeContinueWatchingViewState,
        homePageRow: HomePageRow
    ) {
        // A null or empty list leaves the row's existing autoFilterList untouched; otherwise the
        // row gets a copy.
        state.homeContinueWatchingList?.let { list ->
            if (list.isNotEmpty()) homePageRow.autoFilterList = list.toList()
        }
    }
}
