/*
 * Emits the result of one submitVote request to the flow's collector, then completes. The type
 * fills the URL path and the request object becomes the body.
 */
package app.repository.dorteto

import app.core.result2.ApiResult
import co.selmeno.player.model.dorteto.submitvote.SubmitVoteRequest
import co.selmeno.player.model.dorteto.submitvote.SubmitVoteResponse
import kotlinx.coroutines.flow.FlowCollector

class DortetoSubmitVoteCoroutine(
    private val deps: DortetoRepositoryDeps,
    private val type: String,
    private val submitVoteRequest: SubmitVoteRequest,
) : suspend (FlowCollector<ApiResult<SubmitVoteResponse>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ApiResult<SubmitVoteResponse>>) {
        collector.emit(deps.playerService.submitVote(type, submitVoteRequest))
    }
}
