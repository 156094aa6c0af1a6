/*
 * Immutable state for a paged search screen: a view state holding the results, loading flags and
 * paging position, plus the parameters of the most recent query.
 */
package co.selmeno.search.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.search.data.model.response.search.Source

class Search {


    /**
     * lastSearch has no default, so each instance must be given a query; page starts at 0 and
     * searchList stays null until results arrive.
     */
    @Keep data class SearchViewState(
        val isLoading:Boolean=false,
        val isLoadingPagination:Boolean=false,
        val isLastPage:Boolean=false,
        val currentAction: String="",
        val lastSearch: LastSearch,
        val searchList: ArrayList<Source>? = null,
        val viewStatus: ViewStatus = ViewStatus.INITIAL,
        val message: String? = null,
        val page: Int = 0,
    )

    /**
     * By default, text is "*", the lists are empty and all bounds are null; each default call
     * builds new lists, but copy() shares the same list objects.
     */
    @Keep data class LastSearch(val text:String="*",
                                val genre: ArrayList<String>  = ArrayList(),
                                val country: ArrayList<String> = ArrayList(),
                                val ageStart:Int?=null,
                                val ageEnd:Int?=null,
                                val yearStart:Int?=null,
                                val yearEnd:Int?=null,
                                val dooble:Boolean?=null,
                                val lastOffset: Pair<Int?,Int?> = Pair(null,null),
                                val order:Int?=null
    )

}
