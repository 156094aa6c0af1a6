/*
 * Builds cold flows for the vote endpoints; each wraps a coroutine object holding this instance,
 * so every collection sends a fresh request.
 */
package app.repository.dorteto

import app.player.api.PlayerApi
import co.selmeno.player.model.dorteto.submitvote.SubmitVoteRequest
import kotlinx.coroutines.flow.flow

class DortetoRepositoryDeps(
    val playerService: PlayerApi,
) {
    fun getVote(nid: String) = flow(DortetoVoteCoroutine(this, nid))

    fun submitVote(type: String, submitVoteRequest: SubmitVoteRequest) =
        flow(DortetoSubmitVoteCoroutine(this, type, submitVoteRequest))
}
