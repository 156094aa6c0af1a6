/*
 * Search request payload: query text, paging via from and size, filter lists, and optional lower
 * and upper bounds.
 */
package co.selmeno.search.data.model.request

import androidx.annotation.Keep

@Keep
data class Params(
    val country: ArrayList<String>,
    val dooble: Boolean?,
    val from: Int,
    val genre: ArrayList<String>,
    val size: Int,
    val text: String,
    val miladi_gte: Int?,
    val miladi_lte: Int?,
    val age_gte: Int?,
    val age_lte: Int?
)
