/*
 * Holds required firstStart and firstEnd Long values plus a nullable lastStart.
 */
package co.selmeno.player.model

import androidx.annotation.Keep

@Keep
data class Titration(val firstStart: Long, val firstEnd: Long, val lastStart: Long?)
