/*
 * Implements the download repository by wrapping a single API call in a flow.
 */
package app.download.data.repository

import app.core.result2.ApiResult
import app.download.data.api.DownloadApi
import app.download.domain.repository.DownloadRepository
import co.selmeno.base.BaseResponse
import co.selmeno.models.baloot.Baloot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class DownloadRepositoryImp(
    private val downloadService: DownloadApi
): DownloadRepository {

    override fun download(contentToken: String, client: String): Flow<ApiResult<BaseResponse<Baloot>>> {
        // The flow is cold, so the request runs only when the flow is collected, once per
        // collection, and its one ApiResult is emitted unchanged.
        return flow { emit(downloadService.fetchDownload(contentToken, client)) }
    }
}
