/*
 * Pairs a link string with a title string as an immutable value.
 */
package co.selmeno.player.model.live

import androidx.annotation.Keep

@Keep
data class Live(val link:String, val title : String)
