/*
 * Suspend function object that returns the repository's getTransactions flow for the page and
 * limit given at construction, passing both through unchanged with no range check.
 */
package app.profile.usecase

import app.core.result2.ApiResult
import co.selmeno.profile.data.model.transaction.response.TransactionResponse
import kotlinx.coroutines.flow.Flow

class TransactionExecuteLambda(private val useCase: TransactionUseCase, private val page: Int, private val limit: Int) : suspend () -> Flow<ApiResult<TransactionResponse>> {
    override suspend operator fun invoke(): Flow<ApiResult<TransactionResponse>> {
        return useCase.profileRepository.getTransactions(page, limit)
    }
}
