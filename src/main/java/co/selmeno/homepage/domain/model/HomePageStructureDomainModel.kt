/*
 * Domain pairing of a home page body with a server message string.
 */
package co.selmeno.homepage.domain.model

import androidx.annotation.Keep

import co.selmeno.homepage.data.model.response.model.HomeBody

@Keep
data class HomePageStructureDomainModel (
    val body: HomeBody,
    val message: String
) {

}
