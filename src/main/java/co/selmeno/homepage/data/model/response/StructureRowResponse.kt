package co.selmeno.homepage.data.model.response

import androidx.annotation.Keep
import app.base.ui.DomainMapper
import co.selmeno.homepage.data.model.response.model.HomePageRow

/**
 * body defaults to null, so a row response without a body stays representable.
 */
@Keep
data class StructureRowResponse(
    val body: HomePageRow? = null,
    val message: String
) : DomainMapper<StructureRowResponse>() {

    override fun toDomainModel(): StructureRowResponse {
        return this
    }
}
