/*
 * Immutable record of authorization, content, play time, and the client's resolution, market, OS,
 * IP and user-agent details.
 */
package co.selmeno.player.model.kafka

import androidx.annotation.Keep

@Keep
data class Kafkam(
    val Authorization: String,
    val content: String,
    val playTime: Int,
    val resolution: String,
    val market: String,
    val marketVersion: String,
    val os: String,
    val osVersion: String,
    val ip: String,
    val userAgent: String
)
