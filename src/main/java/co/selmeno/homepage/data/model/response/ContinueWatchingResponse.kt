/*
 * Wraps the continue-watching reply, a nullable list of ContentSimple items under JSON key "body"
 * plus a message, and acts as its own domain model.
 */
package co.selmeno.homepage.data.model.response

import androidx.annotation.Keep
import app.base.ui.DomainMapper
import co.selmeno.homepage.data.model.response.model.ContentSimple
import com.google.gson.annotations.SerializedName

@Keep
data class ContinueWatchingResponse(
    @SerializedName("body")
    val body: List<ContentSimple>?,
    @SerializedName("message")
    val message: String
) : DomainMapper<ContinueWatchingResponse>() {

    override fun toDomainModel(): ContinueWatchingResponse {
        return this
    }
}
