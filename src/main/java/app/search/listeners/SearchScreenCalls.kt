/*
 * Forwards the search screen's calls to SearchFragment's own methods in two forms: extensions for
 * code inside the fragment, and plain functions that take the fragment first. An extension and its
 * fragment-first twin compile to the same static JVM signature, so the twins carry @JvmName to get
 * distinct names; without it the pair would clash. Each call only forwards and adds no state of
 * its own.
 */
package app.search.listeners

import androidx.recyclerview.widget.AsyncListDiffer
import co.selmeno.search.data.model.SearchFilter
import co.selmeno.search.presentation.SearchFragment

// The helpers of SearchScreen.kt under the names and forms their callers use: the fragment's own
// calls, and the listeners' and renderers' calls that take the fragment first.

fun SearchFragment.clearSearchResults() = clearList()

@JvmName("clearSearchResultsOf")
fun clearSearchResults(fragment: SearchFragment) = fragment.clearList()

fun SearchFragment.setDescriptionVisibility(shouldShow: Boolean) = visibilityDescription(shouldShow)

@JvmName("setDescriptionVisibilityOf")
fun setDescriptionVisibility(fragment: SearchFragment, shouldShow: Boolean) = fragment.visibilityDescription(shouldShow)

/**
 * The last flag is called hasLoadingMore here and pagination in the fragment-first form; both
 * reach loading's third parameter.
 */
fun SearchFragment.setLoadingState(action: String, isLoading: Boolean, hasLoadingMore: Boolean) =
    loading(action, isLoading, hasLoadingMore)

@JvmName("setLoadingStateOf")
fun setLoadingState(fragment: SearchFragment, action: String, isLoading: Boolean, pagination: Boolean) =
    fragment.loading(action, isLoading, pagination)

/**
 * Passes the flag straight to enableDisableScroll.
 */
fun setScrollEnabled(fragment: SearchFragment, enabled: Boolean) = fragment.enableDisableScroll(enabled)

fun showEmptyState(fragment: SearchFragment) = fragment.renderEmpty()

fun updateSecondaryFilters(fragment: SearchFragment, selected: SearchFilter.Selected) =
    fragment.updateSecondaryFilter(selected)

fun updateGenreFilter(fragment: SearchFragment, genre: ArrayList<String>) = fragment.updateFilter(genre)

/**
 * Only text and genre can be given here; the other parameters of getSearchByParameters keep their
 * own defaults.
 */
fun SearchFragment.searchByParameters(text: String? = null, genre: ArrayList<String>? = null) =
    getSearchByParameters(text, genre)

/**
 * getSearchByParameters with the fragment first: order is the year slider's last offsets, and
 * append (showFlyIn) fills the values not given from the last search.
 */
@JvmName("searchByParametersOf")
fun searchByParameters(
    fragment: SearchFragment,
    text: String? = null,
    genre: ArrayList<String>? = null,
    country: ArrayList<String>? = null,
    ageStart: Int? = null,
    ageEnd: Int? = null,
    yearStart: Int? = null,
    yearEnd: Int? = null,
    dooble: Boolean? = null,
    order: Pair<Int?, Int?>? = null,
    append: Boolean = true
) = fragment.getSearchByParameters(text, genre, country, ageStart, ageEnd, yearStart, yearEnd, dooble, order, append)

/** A year range's first and last year. */
val <A, B> Pair<A, B>.start get() = first
/**
 * For the range (1990, 2000), start is 1990 and end is 2000.
 */
val <A, B> Pair<A, B>.end get() = second

/** Shows this list (null: none) in the differ's adapter. */
fun <T> AsyncListDiffer<T>.setData(list: List<T>?) = submitList(list)
