package co.selmeno.homepage.data.model.response

import androidx.annotation.Keep
import app.base.ui.DomainMapper
import co.selmeno.homepage.data.model.response.model.FilterBody

/**
 * Kept for Gson; JSON keys match the property names since none are annotated.
 */
@Keep
data class FilterResponse(
    val body: FilterBody,
    val message: String?
) : DomainMapper<FilterResponse>() {

    override fun toDomainModel(): FilterResponse {
        return this
    }
}
