/*
 * Describes a playable stream: a poster string, a list of Source entries, an optional header and
 * an optional subtitle list.
 */
package co.selmeno.player.model.stream

import androidx.annotation.Keep
import co.selmeno.player.model.Source
import co.selmeno.player.model.Subtitle

@Keep
@Suppress("unused")
data class Stream(
    val poster: String,
    val source: ArrayList<Source>,
    val header: String?,
    val subtitle: ArrayList<Subtitle>?
)
