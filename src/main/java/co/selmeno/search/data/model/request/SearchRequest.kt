/*
 * Wraps Params with an id that defaults to a fixed value.
 */
package co.selmeno.search.data.model.request

import androidx.annotation.Keep

@Keep
data class SearchRequest(
    val id: String = "liteSearch2",
    val params: Params
)
