/*
 * Wraps a list of Indication objects in body, with a message.
 */
package co.selmeno.player.model.indication

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class IndicationResponse(
    val body: ArrayList<Indication>,
    val message: String
)
