/*
 * Immutable value of three non-null strings; nid here is a String, unlike Configuration's nullable
 * Int.
 */
package co.selmeno.player.model.data

import androidx.annotation.Keep

@Keep
data class Local(val source: String,
                 val nid: String,
                 val quality: String)
