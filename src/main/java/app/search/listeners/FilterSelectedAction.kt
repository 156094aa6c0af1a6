package app.search.listeners

import co.selmeno.search.data.model.SearchFilter.Selected
import co.selmeno.search.presentation.SearchFragment
import java.util.NoSuchElementException

class FilterSelectedAction(val fragment: SearchFragment) : (Selected) -> Unit {
    override fun invoke(selected: Selected) {
        try {
            fragment.clearSearchResults()

            fragment.setDescriptionVisibility(false)
            val genre = selected.genre
            val country = selected.country
            val yearFrom = selected.year.first
            val yearTo = selected.year.second
            // An empty age list means no age bound. Otherwise its first and last items are the
            // range.
            val ageFrom = if (selected.age.isNotEmpty()) selected.age.first() else null
            val ageTo = if (selected.age.isNotEmpty()) selected.age.last() else null

            // showFlyIn = false sends the dialog's selection as it is, so a cleared filter is not
            // refilled from the last search.
            fragment.searchByParameters(
                genre = genre, country = country,
                ageStart = ageFrom, ageEnd = ageTo,
                yearStart = yearFrom, yearEnd = yearTo,
                dooble = selected.dubbed, lastOffset = selected.lastOffset,
                showFlyIn = false
            )

            fragment.updateSecondaryFilters(selected)
            fragment.updateGenreFilter(selected.genre)
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        }
    }
}
