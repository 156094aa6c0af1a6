/*
 * Extension functions on SearchFragment that connect the view model's search and filter state to
 * the fragment's views. buildSelectedFilters turns a Selected value into removable chips, which
 * updateSecondaryFilter shows in the grid. When chips are removed, removeSecondaryFromLastSearch
 * rebuilds the last search without their values, calls clearList, hides the description and calls
 * getSearchByParameters with showFlyIn false. Functions that touch the binding catch
 * IllegalStateException and print its trace rather than throwing.
 */
package app.search.listeners

import app.extensions.hide
import app.extensions.show
import app.extensions.toDimension
import app.extensions.toDisplayValue
import app.loading.state.ViewStatus
import co.selmeno.filmgardi.R
import co.selmeno.search.data.model.SearchFilter
import co.selmeno.search.presentation.SearchFragment
import search.filter.adapter.ArrayFilterAdapter
import search.filter.adapter.FilterListAdapter
import co.selmeno.search.presentation.adapter.SearchContentRecyclerView
import co.selmeno.search.presentation.state.FilterViewState
import com.google.android.material.appbar.AppBarLayout
import kotlinx.coroutines.Job

/**
 * Package-level mutable state shared by every caller in the process; none of the functions below
 * read or write these three values.
 */
var isSearchEnabled = false
var searchQuery: String = ""
var searchJob: Job? = null

fun SearchFragment.clearList() {
    try {
        val recyclerView = binding.searchContent

        // Resetting to page 0 with INITIAL status and no list means the next request starts from
        // the first page. The adapter's data is then cleared so old results do not stay on screen.
        viewModel.updateSearchState(
            isLastPage = false,
            message = "",
            page = 0,
            searchList = null,
            viewStatus = ViewStatus.INITIAL
        )

        (recyclerView.adapter as? SearchContentRecyclerView)?.sourceList?.setData(null)
    } catch (ex: IllegalStateException) {
        ex.printStackTrace()
    }
}

fun SearchFragment.enableDisableScroll(enabled: Boolean) {
    try {
        binding.apply {

            // The app bar is raised only while scrolling is enabled and lies flat when the toolbar
            // is pinned.
            appBar.elevation = if (enabled) R.dimen._wpp0_7.toDimension(resources).toDisplayValue().toFloat() else 0f
            // The layout params are assigned back to the view so that the changed scroll flags are
            // applied.
            searchCollapsingToolbarLayout.layoutParams =
                (searchCollapsingToolbarLayout.layoutParams as AppBarLayout.LayoutParams).apply {
                    // SCROLL together with ENTER_ALWAYS lets the toolbar scroll away and come back
                    // as soon as the user scrolls up. NO_SCROLL pins it in place.
                    scrollFlags = if (enabled)
                        AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL.or(AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS)
                    else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
                }
        }
    } catch (ex: IllegalStateException) {
        ex.printStackTrace()
    }
}

/**
 * Chips are added in a fixed order: countries, age, dubbed, year. Each chip is half-span and
 * removable.
 */
fun SearchFragment.buildSelectedFilters(
    chipsList: SearchFilter.Selected,
    filterState: FilterViewState
): ArrayList<SearchFilter.Filter> {
    val filters = ArrayList<SearchFilter.Filter>()

    chipsList.country.forEach {
        filters.add(
            SearchFilter.Filter(
                title = it,
                isFullSpan = false,
                canRemove = true
            )
        )
    }

    if (chipsList.age.size > 0) {
        try {
            filterState.ageLevel?.forEach {
                // An age chip is added only when the first and last selected ages equal the start
                // and end of a known level. For example, age [13, 17] matches a level from 13 to
                // 17 and uses that level's name as the title. No chip is added when ageLevel is
                // null or no level matches.
                if (chipsList.age.first() == it.start && chipsList.age.last() == it.end) {
                    filters.add(
                        SearchFilter.Filter(
                            title = it.name,
                            isFullSpan = false,
                            canRemove = true,
                            data = chipsList.age
                        )
                    )
                }
            }
        } catch (ex: NoSuchElementException) {
            ex.printStackTrace()
        }
    }

    chipsList.dubbed?.let {
        if (it) {
            filters.add(
                SearchFilter.Filter(
                    title = getString(R.string.dubbedToFarsi),
                    isFullSpan = false,
                    canRemove = true
                )
            )
        }
    }

    // The title is built as "start - end", for example "2010 - 2020".
    // removeSecondaryFromLastSearch matches this exact text to detect a removed year chip.
    if (chipsList.year.first != null && chipsList.year.second != null) {
        filters.add(
            SearchFilter.Filter(
                title = "${chipsList.year.first} - ${chipsList.year.second}",
                isFullSpan = false,
                canRemove = true
            )
        )
    }

    return filters
}

// Without showFlyIn, missing country, age, year, dubbed and offset values are not taken from the last search
fun SearchFragment.getSearchByParameters(
    text: String? = null,
    genre: ArrayList<String>? = null,
    country: ArrayList<String>? = null,
    ageStart: Int? = null,
    ageEnd: Int? = null,
    yearStart: Int? = null,
    yearEnd: Int? = null,
    dooble: Boolean? = null,
    lastOffset: Pair<Int?, Int?>? = null,
    showFlyIn: Boolean = true
) {
    // Text and genre fall back to the last search whatever showFlyIn is, and order always comes
    // from it. from = 0 and size = 20 always request the first page of 20. For example, with
    // showFlyIn false and ageStart null, null is sent as ageStart.
    viewModel.searchState.value.let {
        viewModel.searchByParameters(
            action = "ACTION_SEARCH_BY_PARAMETERS",
            text = text ?: it.lastSearch.text,
            genre = genre ?: it.lastSearch.genre,
            country = country ?: if (showFlyIn) it.lastSearch.country else arrayListOf(),
            ageStart = if (showFlyIn && ageStart == null) it.lastSearch.ageStart else ageStart,
            ageEnd = if (showFlyIn && ageEnd == null) it.lastSearch.ageEnd else ageEnd,
            yearStart = if (showFlyIn && yearStart == null) it.lastSearch.yearStart else yearStart,
            yearEnd = if (showFlyIn && yearEnd == null) it.lastSearch.yearEnd else yearEnd,
            dooble = if (showFlyIn && dooble == null) it.lastSearch.dooble else dooble,
            order = it.lastSearch.order,
            lastOffset = lastOffset
                ?: if (showFlyIn) it.lastSearch.lastOffset else Pair(null, null),
            from = 0,
            size = 20
        )
    }
}

fun SearchFragment.loading(
    action: String,
    isLoading: Boolean,
    hasLoadingMore: Boolean
) {
    try {
        binding.apply {
            // For any action other than the two named ones, isLoading is ignored and only
            // hasLoadingMore drives the continue-loading indicator.
            when (action) {
                "ACTION_SEARCH_BY_PARAMETERS" -> {
                    if (isLoading) searchLoading.show() else searchLoading.hide()
                }
                "ACTION_GET_CONFIG" -> {
                    if (isLoading) searchFilterLoading.show() else searchFilterLoading.hide()
                }
                else -> {
                    if (hasLoadingMore) searchContinueLoading.show() else searchContinueLoading.hide()
                }
            }
        }
    } catch (ex: IllegalStateException) {
        ex.printStackTrace()
    }
}

/**
 * The list holds the chips being removed, and each matching value is dropped from the last search.
 */
fun SearchFragment.removeSecondaryFromLastSearch(list: MutableList<SearchFilter.Filter>) {
    viewModel.searchState.value.let { searchState ->

        // Keeps each country once, unless a chip in the list has its title
        val country = ArrayList<String>()
        searchState.lastSearch.country.forEach { countryName ->
            // An empty chip list keeps every country.
            if (list.none { it.title == countryName }) country.add(countryName)
        }
        var dooble: Boolean? = searchState.lastSearch.dooble
        var yearRange: Pair<Int?, Int?>? =
            Pair(searchState.lastSearch.yearStart, searchState.lastSearch.yearEnd)
        var lastOffset: Pair<Int?, Int?>? =
            Pair(
                first = searchState.lastSearch.lastOffset.first,
                second = searchState.lastSearch.lastOffset.second
            )
        var ageRange: Pair<Int?, Int?>? =
            Pair(searchState.lastSearch.ageStart, searchState.lastSearch.ageEnd)

        // Dubbed is cleared only if a chip carries the same localized dubbed title that
        // buildSelectedFilters uses.
        if (dooble != null) {
            list.forEach {
                if (it.title == getString(R.string.dubbedToFarsi)) dooble = null
            }
        }

        // For example, with a last search from 2010 to 2020 and a chip titled "2010 - 2020", both
        // year bounds become null.
        if (yearRange?.second != null) {
            list.forEach {
                if (it.title == "${yearRange?.first} - ${yearRange?.second}")
                    yearRange = Pair(null, null)
            }
        }

        // The offset is tied to the year range. It is dropped whenever both year bounds end up
        // null, including when no year was ever set.
        lastOffset = when {
            yearRange?.first == null && yearRange?.second == null
                    -> Pair(null, null)
            else -> lastOffset
        }

        if (ageRange?.first != null && ageRange?.second != null) {
            list.forEach {
                // Only age chips carry a list in data. Chips whose data is not a list cast to null
                // and are skipped.
                val chipAge = it.data as? ArrayList<Int>

                if (chipAge != null && ageRange?.first == chipAge.first() && ageRange?.second == chipAge.last())
                    ageRange = Pair(null, null)
            }
        }

        // The list is cleared first so the new results begin from an empty page 0. Passing
        // showFlyIn false keeps the cleared values null instead of restoring them from the last
        // search. Genre null still falls back to the last search's genre.
        clearList()
        visibilityDescription(false)
        getSearchByParameters(
            genre = null,
            country = country,
            ageStart = ageRange?.first,
            ageEnd = ageRange?.second,
            yearStart = yearRange?.first,
            yearEnd = yearRange?.second,
            dooble = dooble,
            lastOffset = lastOffset,
            showFlyIn = false
        )
    }
}

fun SearchFragment.renderEmpty() {
    try {
        binding.apply {
            (searchContent.adapter as SearchContentRecyclerView).apply {
                // The empty state is shown only once the last page is reached, so it does not
                // appear while more pages may still load.
                if (itemCount == 0 && viewModel.searchState.value.isLastPage) {
                    imageView.setImageResource(R.drawable.ic_search_empty_black_24_4pp)
                    searchDescriptionText.text = getString(R.string.search_description_empty)

                    visibilityDescription(true)
                }
            }
        }
    } catch (ex: IllegalStateException) {
        ex.printStackTrace()
    }
}

/**
 * If the genre config has not loaded yet, the elvis return leaves the function without touching
 * the adapter.
 */
fun SearchFragment.updateFilter(genre: ArrayList<String>) {
    try {
        binding.apply {
            (resultsList.adapter as? FilterListAdapter)?.generateFilterList(
                viewModel.filterState.value.genre ?: return,
                genre
            )
        }
    } catch (ex: IllegalStateException) {
        ex.printStackTrace()
    }
}

fun SearchFragment.updateSecondaryFilter(selected: SearchFilter.Selected) {
    try {
        binding.apply {
            (gridList.adapter as? ArrayFilterAdapter)?.let {
                val secondaryFilters = buildSelectedFilters(
                    chipsList = selected,
                    filterState = viewModel.filterState.value
                )

                // When there are no chips, the grid is hidden but the adapter keeps its previous
                // items.
                if (secondaryFilters.isEmpty()) {
                    gridList.hide()
                } else {
                    // The adapter data is set to null before the new chips, so the adapter starts
                    // from an empty list each time.
                    it.arrayList.setData(null)
                    it.arrayList.setData(secondaryFilters)

                    gridList.show()
                }
            }
        }
    } catch (ex: IllegalStateException) {
        ex.printStackTrace()
    }
}

/**
 * Shows or hides the description block that renderEmpty fills with the empty-result image and
 * text.
 */
fun SearchFragment.visibilityDescription(shouldShow: Boolean) {
    try {
        binding.apply {
            if (shouldShow)
                searchDescription.show()
            else
                searchDescription.hide()
        }
    } catch (ex: IllegalStateException) {
        ex.printStackTrace()
    }
}
