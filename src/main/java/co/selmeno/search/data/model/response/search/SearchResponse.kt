/*
 * Top-level search reply, holding the result list that Gson parses from the data key.
 */
package co.selmeno.search.data.model.response.search

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class SearchResponse(
    val data: ArrayList<Source>
)
