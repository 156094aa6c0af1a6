/*
 * Runs as a flow body: on each collection it fetches the votes for nid once and emits that single
 * ApiResult.
 */
package app.repository.dorteto

import app.core.result2.ApiResult
import co.selmeno.player.model.dorteto.vote.VoteResponse
import kotlinx.coroutines.flow.FlowCollector

class DortetoVoteCoroutine(
    private val deps: DortetoRepositoryDeps,
    private val nid: String,
) : suspend (FlowCollector<ApiResult<VoteResponse>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ApiResult<VoteResponse>>) {
        collector.emit(deps.playerService.getVote(nid))
    }
}
