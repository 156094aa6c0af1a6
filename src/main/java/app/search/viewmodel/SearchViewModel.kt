/*
 * Holds the search and filter screen state in two MutableStateFlows and updates them from use-case
 * results. searchByParameters records the query in lastSearch, then launches a job that runs the
 * search use case and passes each emitted result to dispatchResponse under the caller's action
 * string. The overridden callbacks setLoading, onResponse and onMessage receive outcomes tagged
 * with an action string and choose which flow and which fields to change from it. Each change goes
 * through updateSearchState or updateFilterState, which copy the flow's current value with only
 * the named fields replaced.
 */
package app.search.viewmodel

import co.selmeno.search.data.model.response.filter.Age
import co.selmeno.search.data.model.response.filter.Filter
import co.selmeno.search.data.model.response.filter.Years
import co.selmeno.search.data.model.response.search.SearchResponse
import co.selmeno.search.data.model.response.search.Source
import co.selmeno.search.presentation.state.FilterViewState
import co.selmeno.search.presentation.state.Search

import app.base.ui.BaseViewModel
import app.core.coroutines.createFlowChannel
import app.core.coroutines.dispatchResponse
import app.core.coroutines.launchActionJob
import app.dispatch.CoroutineDispatchers
import app.loading.state.ViewStatus
import app.search.domain.usecase.FilterUseCase
import app.search.domain.usecase.SearchUseCase
import app.search.domain.usecase.execute
import app.search.getNextPageOffset
import app.search.incrementData
import app.search.setStateValue

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect

class SearchViewModel(
    val dispatcher: CoroutineDispatchers,
    val searchUseCase: SearchUseCase,
    val filterUseCase: FilterUseCase
) : BaseViewModel() {

    /**
     * Seeds searchState only; later updates copy the flow's value, so nothing shown writes changes
     * back into this field.
     */
    var searchViewState = Search.SearchViewState(lastSearch = Search.LastSearch())
    var filterViewState = FilterViewState()

    val searchState = MutableStateFlow(searchViewState)
    val filterState = MutableStateFlow(filterViewState)

    /* Search */
    fun searchByParameters(
        action: String,
        text: String,
        genre: ArrayList<String>,
        country: ArrayList<String>,
        ageStart: Int?,
        ageEnd: Int?,
        yearStart: Int?,
        yearEnd: Int?,
        dooble: Boolean?,
        lastOffset: Pair<Int?, Int?>,
        order: Int? = 0,
        from: Int,
        size: Int
    ) {
        // The query is stored before the job starts, so lastSearch reflects the request even if
        // the call fails; from and size are not kept here.
        updateSearchState(
            lastSearch = searchState.value.lastSearch.copy(
                text = text,
                genre = genre,
                country = country,
                ageStart = ageStart,
                ageEnd = ageEnd,
                yearStart = yearStart,
                yearEnd = yearEnd,
                dooble = dooble,
                lastOffset = lastOffset,
                order = order
            )
        )
        // The action string separates a first search from a continuation
        // ("ACTION_SEARCH_BY_PARAMETERS" versus the "_CONTINUE" variant), and setLoading and
        // onResponse branch on that value.
        launchActionJob(action, dispatcher.main) {
            // The dooble flag is forwarded as the use case's dubbed argument.
            val searchByParameter = searchUseCase.execute(
                text = text,
                genre = genre,
                country = country,
                ageStart = ageStart,
                ageEnd = ageEnd,
                yearStart = yearStart,
                yearEnd = yearEnd,
                dubbed = dooble,
                order = order,
                from = from,
                size = size
            )
            // Each emission is dispatched under the same action, so the callbacks can tell which
            // request it answers.
            createFlowChannel { searchByParameter }.collect {
                dispatchResponse(action, it)
            }
        }
    }

    override fun <T> onResponse(response: T, viewStatus: ViewStatus, actionType: String) {
        when (response) {
            is SearchResponse -> {
                // Null or empty data means there are no more results. That branch marks the last
                // page and keeps any earlier list when a further page was requested.
                if (!response.data.isNullOrEmpty()) {
                    // The list returned by incrementData replaces searchList, and page advances to
                    // getNextPageOffset().
                    val resultArrayList = incrementData(response.data)
                    updateSearchState(
                        searchList = resultArrayList,
                        viewStatus = viewStatus,
                        isLastPage = response.data.isEmpty(),
                        page = getNextPageOffset()
                    )
                } else updateSearchState(
                    searchList = if (actionType == "ACTION_SEARCH_BY_PARAMETERS_CONTINUE") searchState.value.searchList else null,
                    viewStatus = viewStatus,
                    isLastPage = true,
                    page = getNextPageOffset()
                )
            }
            is Filter -> {
                // asReversed gives a reversed view of the response list; wrapping it in a new
                // ArrayList copies the elements, so the state does not hold a view backed by the
                // response.
                updateFilterState(
                    genre = response.genre ,
                    countries =  response.countries ,
                    year =   response.year ,
                    ageLevel =  ArrayList(response.ageLevel.asReversed()),
                    viewStatus = viewStatus
                )
            }
        }
    }

    /**
     * A first search drives isLoading and a continuation drives isLoadingPagination, so the screen
     * can tell a full reload from a next-page load. Both record the action in currentAction. Any
     * other action string changes nothing.
     */
    override fun setLoading(actionType: String, isLoading: Boolean, viewStatus: ViewStatus) {
        when (actionType) {
            "ACTION_GET_CONFIG" -> {
                updateFilterState(isLoading = isLoading, viewStatus = viewStatus)
            }
            "ACTION_SEARCH_BY_PARAMETERS" -> {
                updateSearchState(isLoading = isLoading, currentAction = actionType, viewStatus = viewStatus)
            }
            "ACTION_SEARCH_BY_PARAMETERS_CONTINUE" -> {
                updateSearchState(isLoadingPagination = isLoading, currentAction = actionType, viewStatus = viewStatus)
            }
        }
    }

    override fun onMessage(
        actionType: String,
        message: String,
        viewStatus: ViewStatus
    ) {
        // Only "ACTION_GET_CONFIG" messages go to the filter state; every other action, including
        // unknown ones, writes its message into the search state.
        when (actionType) {
            "ACTION_GET_CONFIG" -> {
                updateFilterState(viewStatus = viewStatus, message = message)
            }
            else -> {
                updateSearchState(viewStatus = viewStatus, message = message)
            }
        }
    }

    /* Search Helper */
    internal fun updateSearchState(
        isLoading: Boolean = searchState.value.isLoading,
        isLoadingPagination: Boolean = searchState.value.isLoadingPagination,
        isLastPage: Boolean = searchState.value.isLastPage,
        currentAction: String = searchState.value.currentAction,
        lastSearch: Search.LastSearch = searchState.value.lastSearch,
        searchList: ArrayList<Source>? = searchState.value.searchList,
        viewStatus: ViewStatus = searchState.value.viewStatus,
        message: String? = searchState.value.message,
        page: Int = searchState.value.page
    ) {
        // Each default argument reads the flow's current value at call time, so a call such as
        // updateSearchState(isLoading = true) keeps the list, page and message unchanged. A
        // message therefore stays in the state until a later call passes a new one.
        setStateValue(
            searchState,
            searchState.value.copy(
                isLoading = isLoading,
                isLoadingPagination = isLoadingPagination,
                isLastPage = isLastPage,
                currentAction = currentAction,
                lastSearch = lastSearch,
                searchList = searchList,
                viewStatus = viewStatus,
                message = message,
                page = page
            )
        )
    }

    /* Filter Helper*/
    internal fun updateFilterState(
        isLoading: Boolean = filterState.value.isLoading,
        genre: ArrayList<String>? = filterState.value.genre,
        countries: ArrayList<String>? = filterState.value.countries,
        year: Years.Year? = filterState.value.year,
        ageLevel: ArrayList<Age>? = filterState.value.ageLevel,
        viewStatus: ViewStatus = filterState.value.viewStatus,
        message: String? = filterState.value.message
    ) {
        // As with the search state, unnamed fields keep their current values. ageLevel is stored
        // as given, so the reversed order from onResponse persists until replaced.
        setStateValue(
            filterState,
            filterState.value.copy(
                isLoading = isLoading,
                genre = genre,
                countries = countries,
                year = year,
                ageLevel = ageLevel,
                viewStatus = viewStatus,
                message = message
            )
        )
    }

}
