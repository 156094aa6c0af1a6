/*
 * Pairs a list of ContinueWatch entries with a message, and either may be null.
 */
package co.selmeno.profile.data.model.continuewatch

import androidx.annotation.Keep
import java.util.ArrayList

@Keep
data class ContinueWatchResponse(
    val body: ArrayList<ContinueWatch>?,
    val message: String?
)
