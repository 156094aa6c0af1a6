/*
 * Builds the search stack from SearchViewModel through SearchUseCase and FilterUseCase to
 * SearchRepositoryImpl. Underneath is a stub SearchService that records each SearchRequest and
 * returns an empty result. The test fires two searchByParameters calls, waits until both requests
 * are recorded, then compares them: one with the Params constructor, one by its JSON form.
 */
package co.selmeno.search

import app.core.result2.ApiResult
import app.core.result2.ResultStatus
import app.dispatch.CoroutineDispatchers
import app.network.client.GsonModule
import app.search.data.api.SearchService
import app.search.data.repository.SearchRepositoryImpl
import app.search.domain.usecase.FilterUseCase
import app.search.domain.usecase.SearchUseCase
import app.search.viewmodel.SearchViewModel
import co.selmeno.base.BaseResponse
import co.selmeno.search.data.model.request.Params
import co.selmeno.search.data.model.request.SearchRequest
import co.selmeno.search.data.model.response.filter.Filter
import co.selmeno.search.data.model.response.search.SearchResponse
import com.google.gson.JsonParser
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.AppTest
import java.util.Collections

/** How a search's filters become the request the app sends (SearchViewModel → use case → repository). */
@RunWith(RobolectricTestRunner::class)
class SearchRequestTest : AppTest() {

    // The two searches reach the service on IO threads at once.
    private val sent = Collections.synchronizedList(mutableListOf<SearchRequest>())
    /**
     * Stands in for the network: search only records the request, and getConfig is never expected
     * here.
     */
    private val service = object : SearchService {
        // Throws, so any filter-config load would show up as a failure.
        override suspend fun getConfig(): ApiResult<BaseResponse<Filter>> = throw UnsupportedOperationException()
        override suspend fun search(searchRequest: SearchRequest): ApiResult<SearchResponse> {
            sent += searchRequest
            // An empty but successful response, so the view model's flow completes.
            return ApiResult.Success(SearchResponse(arrayListOf()), null, ResultStatus.SUCCESS, 200)
        }
    }
    private val repository = SearchRepositoryImpl(service)
    /**
     * Both dispatcher slots use Dispatchers.Main.
     */
    private val viewModel = SearchViewModel(
        CoroutineDispatchers(Dispatchers.Main, Dispatchers.Main), SearchUseCase(repository), FilterUseCase(repository)
    )

    @Test
    fun agesAndYearsGoToTheirOwnFieldsAndUnsetOnesAreLeftOut() {
        // Every field set: text, genre, country, ages 12 to 14, years 2000 to 2010, the flag, and
        // Pair(40, 300), which does not appear in the expected request.
        viewModel.searchByParameters("ACTION_SEARCH_BY_PARAMETERS", "road", arrayListOf("Drama"), arrayListOf("Iran"),
            12, 14, 2000, 2010, true, Pair(40, 300), 0, 20, 20)
        // Only the year end (2010) is set, and every other optional field is null.
        viewModel.searchByParameters("ACTION_SEARCH_BY_PARAMETERS", "*", arrayListOf(), arrayListOf(),
            null, null, null, 2010, null, Pair(null, null), 0, 0, 20)
        waitUntil(what = "both requests") { sent.size == 2 }
        // Sorts the "road" request first: false sorts before true.
        sent.sortBy { it.params.text != "road" } // the two searches may arrive in either order

        assertEquals(SearchRequest("liteSearch2",
            Params(arrayListOf("Iran"), true, 20, arrayListOf("Drama"), 20, "road", 2000, 2010, 12, 14)), sent[0])
        // Serialized with the app's own Gson, so nulls are handled as the app sends them.
        val json = JsonParser.parseString(GsonModule.GsonHolder.instance.get().toJson(sent[1])).asJsonObject
        // Unset ages, years and flag are absent from the JSON. Only miladi_lte carries the year
        // end.
        assertEquals(JsonParser.parseString("""{"id":"liteSearch2","params":{"country":[],"from":0,"genre":[],
            "size":20,"text":"*","miladi_lte":2010}}"""), json)
    }
}
