/*
 * Immutable state for the filter options screen, where every field has a default, so
 * FilterViewState() gives a not-loading INITIAL state with no data.
 */
package co.selmeno.search.presentation.state

import androidx.annotation.Keep
import app.loading.state.ViewStatus
import co.selmeno.search.data.model.response.filter.Age
import co.selmeno.search.data.model.response.filter.Years.Year

/**
 * The option lists stay null, not empty, until loaded; changes are made by producing new instances
 * with copy.
 */
@Keep data class FilterViewState(
    val isLoading:Boolean=false,
    val countries: ArrayList<String>?= null,
    val genre: ArrayList<String>? = null,
    val year: Year? = null,
    val ageLevel: ArrayList<Age>? = null,
    val viewStatus: ViewStatus = ViewStatus.INITIAL,
    val message: String? = null

)
