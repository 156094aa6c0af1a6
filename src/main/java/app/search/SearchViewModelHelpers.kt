/*
 * Gives SearchViewModel its paging and state helpers under local names. incrementData copies the
 * shown list and appends the new page, for example 20 shown plus 20 loaded gives 40; with no list
 * yet, the page alone becomes the list.
 */
package app.search

import app.search.filter.incrementPage
import app.search.filter.setStateValue
import app.search.viewmodel.SearchViewModel
import co.selmeno.search.data.model.response.search.Source
import kotlinx.coroutines.flow.MutableStateFlow

// The search view model's helpers under the names it imports.

/** The offset of the next page of 20. */
fun SearchViewModel.getNextPageOffset() = incrementPage()

/** The results shown so far with the page just loaded appended, as a new list. */
fun SearchViewModel.incrementData(data: ArrayList<Source>): ArrayList<Source> =
    ArrayList(searchState.value.searchList ?: arrayListOf()).apply { addAll(data) }

/**
 * The plain form of the setStateValue extension, taking the flow as its first argument.
 */
fun <T> setStateValue(flow: MutableStateFlow<T>, value: T) = flow.setStateValue(value)
