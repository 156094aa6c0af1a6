package app.webview.domain.usecase

import app.core.result2.ApiResult
import co.selmeno.networking.response.RefreshToken
import kotlinx.coroutines.flow.Flow

/**
 * Suspend block that returns the token refresh flow of the repository.
 */
class WebViewExecution constructor(
    private val repository: WebViewUseCase,
    val token: String
): suspend() -> Flow<ApiResult<RefreshToken>> {
    /**
     * Each invoke asks the repository for a new flow for the same stored token.
     */
    override suspend operator fun invoke(): Flow<ApiResult<RefreshToken>> = repository.webViewRepository.updateRefreshToken(token)
}
