/*
 * Holds one event record for Gson, which writes each private field under the JSON key in its
 * SerializedName annotation and writes the nested Client as an object.
 */
package co.selmeno.videoPlayer.model.kafka

import co.selmeno.videoPlayer.model.data.Client
import com.google.gson.annotations.SerializedName

data class Kafkam(
    @SerializedName("fuid") private val fuid: String,
    @SerializedName("fmid") private val fmid: Int,
    @SerializedName("halfTimeOfVideo") private val halfTimeOfVideo: Int,
    @SerializedName("playTime") private val playTime: Int,
    @SerializedName("resolution") private val resolution: String,
    @SerializedName("client") private val client: Client
)
