/*
 * Record of one search hit, filled by Gson from the JSON under a result's _source key.
 */
package co.selmeno.search.data.model.response.search

import androidx.annotation.Keep

@Keep
data class Search(
    val age: Int,
    val alias: String,
    val body: String,
    val country: String,
    val dooble: Boolean,
    val duration: Int,
    val entitle: String,
    val imdb: String,
    val isSerial: Boolean,
    val isforeign: Boolean,
    val miladi: String,
    val poster: String,
    val solar: String,
    val status: Any?,
    val title: String
)
