/*
 * Immutable value grouping the byte arrays fiv and fkey with fid, fnid and fquality.
 */
package co.selmeno.player.model.encrypt

import androidx.annotation.Keep

@Keep
data class Code(val fiv: ByteArray,
                val fkey: ByteArray,
                val fid: Int,
                val fnid: String,
                val fquality: String)
