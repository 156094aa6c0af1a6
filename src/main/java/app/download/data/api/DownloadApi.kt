/*
 * Retrofit endpoint for the download call: the content token goes in a "Content" header and the
 * client in a "client" query parameter.
 */
package app.download.data.api

import app.core.result2.ApiResult
import co.selmeno.base.BaseResponse
import co.selmeno.models.baloot.Baloot
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface DownloadApi {

    @GET("/baloot/api/v1/download")
    suspend fun fetchDownload(
        @Header("Content") contentToken: String,
        @Query("client") client: String
    ): ApiResult<BaseResponse<Baloot>>
}
