/*
 * Passes search arguments straight through to the repository and wraps the resulting flow with
 * createFlowChannel. The execute extension below takes the view model's names and reorders them:
 * year bounds become fromYear and toYear, age bounds become fromDuration and toDuration, and from
 * becomes page.
 */
package app.search.domain.usecase

import app.core.coroutines.createFlowChannel
import app.search.domain.repository.SearchRepository

class SearchUseCase(val repository: SearchRepository) {
    fun execute(
        query: String,
        genres: ArrayList<String>,
        countries: ArrayList<String>,
        fromYear: Int?,
        toYear: Int?,
        fromDuration: Int?,
        toDuration: Int?,
        dubbed: Boolean?,
        sortType: Int?,
        page: Int,
        pageSize: Int
    ) = createFlowChannel {
        // Argument order must match SearchRepository.search exactly; the Int? bounds all share one
        // type, so a misordering still compiles.
        repository.search(
            query,
            genres,
            countries,
            fromYear,
            toYear,
            fromDuration,
            toDuration,
            dubbed,
            sortType,
            page,
            pageSize
        )
    }
}

/**
 * execute under the names the view model passes: age bounds, Gregorian year bounds, the order
 * and the page's offset and size.
 */
fun SearchUseCase.execute(
    text: String,
    genre: ArrayList<String>,
    country: ArrayList<String>,
    ageStart: Int?,
    ageEnd: Int?,
    yearStart: Int?,
    yearEnd: Int?,
    dubbed: Boolean?,
    order: Int?,
    from: Int,
    size: Int
) = execute(text, genre, country, yearStart, yearEnd, ageStart, ageEnd, dubbed, order, from, size)
