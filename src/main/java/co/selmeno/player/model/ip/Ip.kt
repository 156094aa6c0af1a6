/*
 * Immutable record of an id, a name, and a message with its title.
 */
package co.selmeno.player.model.ip

import androidx.annotation.Keep

@Keep
data class Ip(
    val id: Int,
    val name: String,
    val message_title: String,
    val message: String
)
