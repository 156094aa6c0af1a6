/*
 * Suspend function object that BillUseCase.execute passes to createFlowChannel; invoking it
 * returns the repository's getBill flow for the two ids it was built with.
 */
package app.profile.usecase

import app.core.result2.ApiResult
import co.selmeno.profile.data.model.bill.response.BillResponse
import kotlinx.coroutines.flow.Flow

class BillExecuteLambda(private val useCase: BillUseCase, private val billId: String, private val billType: String) : suspend () -> Flow<ApiResult<BillResponse>> {
    override suspend operator fun invoke(): Flow<ApiResult<BillResponse>> {
        return useCase.profileRepository.getBill(billId, billType)
    }
}
