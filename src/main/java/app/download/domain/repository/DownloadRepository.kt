/*
 * Domain contract that returns the download response as a flow, given a content token and a client
 * string.
 */
package app.download.domain.repository

import app.core.result2.ApiResult
import co.selmeno.base.BaseResponse
import co.selmeno.models.baloot.Baloot
import kotlinx.coroutines.flow.Flow

interface DownloadRepository {

    fun download(contentToken: String, client: String): Flow<ApiResult<BaseResponse<Baloot>>>
}
