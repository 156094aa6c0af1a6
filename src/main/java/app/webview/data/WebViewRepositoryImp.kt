/*
 * Implements token refresh as a cold flow: each collection calls refreshTokenSuspend once and
 * emits its single ApiResult, and nothing runs until the flow is collected.
 */
package app.webview.data

import app.core.result2.ApiResult
import app.network.token.TokenService
import app.webview.domain.repository.WebViewRepository
import co.selmeno.networking.response.RefreshToken
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class WebViewRepositoryImp(private val refreshTokenService: TokenService) : WebViewRepository {

    override fun updateRefreshToken(token: String): Flow<ApiResult<RefreshToken>> = flow {
        emit(refreshTokenService.refreshTokenSuspend(token))
    }
}
