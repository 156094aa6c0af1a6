/*
 * Pairs a required subtitle src with its required srclang string.
 */
package co.selmeno.player.model

import androidx.annotation.Keep

@Keep
data class Subtitle(val src: String, val srclang: String)
