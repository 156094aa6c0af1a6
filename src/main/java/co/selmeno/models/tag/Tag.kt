/*
 * Holds a tag's tid and name with its list of avatar Url objects.
 */
package co.selmeno.models.tag

import androidx.annotation.Keep

@Keep
data class Tag(
    val tid: String,
    val name: String,
    val avatar: ArrayList<Url>
)
