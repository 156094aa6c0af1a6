/*
 * Groups a live entry's alias, name and numeric nid with its image and stream URL lists.
 */
package co.selmeno.player.model.live

import androidx.annotation.Keep

@Keep
data class LiveBody(val alias: String,
                    val image: List<Image>,
                    val name: String,
                    val nid: Int,
                    val stream: List<Stream>)
