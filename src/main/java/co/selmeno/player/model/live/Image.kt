/*
 * Holds one image URL string, an entry in the image list of LiveBody.
 */
package co.selmeno.player.model.live

import androidx.annotation.Keep

@Keep
data class Image(val url:String)
