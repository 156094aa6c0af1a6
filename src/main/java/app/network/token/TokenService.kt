/*
 * Declares the same token-refresh POST twice: as a blocking Call returning RefreshToken, and as a
 * suspend form that needs a call adapter producing ApiResult<RefreshToken>.
 */
package app.network.token

import app.core.result2.ApiResult
import co.selmeno.networking.response.RefreshToken
import retrofit2.Call
import retrofit2.http.Header
import retrofit2.http.POST

interface TokenService {

    @POST("/shenaseh/api/v2/token/refresh")
    fun refreshToken(@Header(value = "Authorization") authorization: String): Call<RefreshToken>

    @POST("/shenaseh/api/v2/token/refresh")
    suspend fun refreshTokenSuspend(
        @Header(value = "Authorization") authorization: String
    ) : ApiResult<RefreshToken>
}
