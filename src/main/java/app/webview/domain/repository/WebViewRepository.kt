/*
 * Contract for renewing a token, returning the outcome as a flow of ApiResult wrapping
 * RefreshToken.
 */
package app.webview.domain.repository

import app.core.result2.ApiResult
import co.selmeno.networking.response.RefreshToken
import kotlinx.coroutines.flow.Flow

interface WebViewRepository {
    fun updateRefreshToken(token: String): Flow<ApiResult<RefreshToken>>
}
