/*
 * Starts a new parameter search when the filter dialog reports a selection. It clears the earlier
 * results and hides the description. It then maps the Selected fields onto search parameters.
 * Finally it refreshes the secondary and genre filter views. Each step goes through helpers that
 * take the fragment, in that fixed order.
 */
package app.search.listeners

import co.selmeno.search.data.model.SearchFilter.Selected
import co.selmeno.search.presentation.SearchFragment
import java.util.NoSuchElementException

class FilterSelectedAction(val fragment: SearchFragment) : (Selected) -> Unit {
    override fun invoke(selected: Selected) {
        try {
            clearSearchResults(fragment)

            setDescriptionVisibility(fragment, false)
            val genre = selected.genre
            val country = selected.country
            val yearFrom = selected.year.start
            val yearTo = selected.year.end
            // An empty age collection leaves both bounds null; otherwise its first and last
            // entries form the range, so [6, 12, 16] gives 6 and 16.
            val ageFrom = if (selected.age.isNotEmpty()) selected.age.first() else null
            val ageTo = if (selected.age.isNotEmpty()) selected.age.last() else null

            // append = false sends the dialog's selection as it is, so a cleared filter is not
            // refilled from the last search.
            searchByParameters(
                fragment,
                genre = genre, country = country,
                ageStart = ageFrom, ageEnd = ageTo,
                yearStart = yearFrom, yearEnd = yearTo,
                dooble = selected.dubbed, order = selected.lastOffset,
                append = false
            )

            updateSecondaryFilters(fragment, selected)
            updateGenreFilter(fragment, selected.genre)
        } catch (e: NoSuchElementException) {
            e.printStackTrace()
        }
    }
}
