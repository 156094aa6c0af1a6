/*
 * Immutable value carrying alias, title, renderType and userId, which callers must supply, plus
 * path, poster, nid and quality, which default to null.
 */
package co.selmeno.player.model.data

import androidx.annotation.Keep

@Keep
data class Configuration(val alias: String,
                         val path: String? = null,
                         val title: String,
                         val poster: String? = null,
                         val renderType: String,
                         val userId: String,
                         val nid: Int? = null,
                         val quality: String? = null)
