/*
 * Holds one continue-watch entry: alias, title, poster and duration and time values, all kept as
 * strings.
 */
package co.selmeno.profile.data.model.continuewatch

import androidx.annotation.Keep

@Keep
data class ContinueWatch(
    val alias: String,
    val halfDuration: String,
    val poster: String,
    val title: String,
    val total: String,
    val videoTime: String
)
