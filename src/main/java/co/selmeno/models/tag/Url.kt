/*
 * Wraps a single url string, which Tag uses for its avatar list.
 */
package co.selmeno.models.tag

import androidx.annotation.Keep

@Keep
data class Url(val url: String)
