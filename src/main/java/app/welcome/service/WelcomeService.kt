/*
 * Retrofit definition of the version request: market id and version fill the path, x goes into the
 * query, and the suspending call returns an ApiResult.
 */
package app.welcome.service

import co.selmeno.welcome.data.model.SplashResponse
import app.core.result2.ApiResult
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface WelcomeService {

    @GET("/ghatreh/api/_v12/version/{marketId}/{version}")
    suspend fun getVersion(
        @Path("marketId") marketId: Int,
        @Path("version") version: String,
        @Query("x") x: Int
    ): ApiResult<SplashResponse>

}
