/*
 * Age level entry: a name with start and end values.
 */
package co.selmeno.search.data.model.response.filter

import androidx.annotation.Keep

@Keep
data class Age(
    val name: String,
    val start: Int,
    val end: Int
)
