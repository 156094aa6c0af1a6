/*
 * Holds an alias string and an optional currentSeason that defaults to null.
 */
package co.selmeno.player.dialog.model

import androidx.annotation.Keep

@Keep
data class RendaTiaData(val alias: String, val currentSeason: Int? = null)
