/*
 * Turns an action string and an nid into one of three repository calls, for the vote lookup, like
 * or dislike, and wraps the chosen flow with createFlowChannel. executeAction forwards to execute
 * unchanged.
 */
package app.product.domain

import app.core.coroutines.createFlowChannel
import app.core.result2.ApiResult
import app.product.repository.ProductRepository
import co.selmeno.base.BaseResponse
import co.selmeno.product.data.model.dorteto.response.Dorteto
import kotlinx.coroutines.flow.flow

class DortetoUseCase(
    private val productRepository: ProductRepository
) {

    fun execute(action: String, nid: Int) = createFlowChannel {
        // Matching is exact and case-sensitive. For example, "ACTION_DORTETO_LIKE" calls
        // likeDorteto(nid), while "action_dorteto_like" falls to the else branch.
        when (action) {
            "ACTION_DORTETO_RECEIVED" -> productRepository.getDortetoVotes(nid)
            "ACTION_DORTETO_LIKE" -> productRepository.likeDorteto(nid)
            "ACTION_DORTETO_DISLIKE" -> productRepository.dislikeDorteto(nid)
            // unknown action: a flow that emits nothing
            else -> flow<ApiResult<BaseResponse<Dorteto>>> { }
        }
    }

    /** The call form the view model uses. */
    fun executeAction(action: String, nid: Int) = execute(action, nid)
}
