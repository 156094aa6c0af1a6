/*
 * Carries the home page structure reply, a HomeBody and a message, and maps it into a
 * HomePageStructureDomainModel.
 */
package co.selmeno.homepage.data.model.response

import androidx.annotation.Keep
import app.base.ui.DomainMapper
import co.selmeno.homepage.data.model.response.model.HomeBody
import co.selmeno.homepage.domain.model.HomePageStructureDomainModel

@Keep
data class HomePageStructureResponse(
    val body: HomeBody, val message: String
) : DomainMapper<HomePageStructureDomainModel>() {
    /**
     * Passes body and message positionally, with no transformation.
     */
    override fun toDomainModel(): HomePageStructureDomainModel {
        return HomePageStructureDomainModel(body, message)
    }
}
