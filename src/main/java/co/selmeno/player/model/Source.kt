/*
 * Describes one source by its type and src strings, with an optional header.
 */
package co.selmeno.player.model

import androidx.annotation.Keep

@Keep
data class Source(val header: String?, val type: String, val src: String)
