/*
 * Snapshot of the playWhenReady and isLoading flags plus currentDuration as an Int.
 */
package co.selmeno.player.model

import androidx.annotation.Keep

@Keep
data class PlayerState(
    val playWhenReady: Boolean,
    val isLoading: Boolean,
    val currentDuration: Int
)
