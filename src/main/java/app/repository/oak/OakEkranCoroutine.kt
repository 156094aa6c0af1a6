/*
 * Flow body for the cinema request: it sends both tokens and nid, takes the client stored in
 * OakRepositoryDeps rather than one passed in, and emits the single result.
 */
package app.repository.oak

import app.core.result2.ApiResult
import co.selmeno.player.model.stream.StreamResponse
import kotlinx.coroutines.flow.FlowCollector

class OakEkranCoroutine(
    private val deps: OakRepositoryDeps,
    private val contentToken: String,
    private val gishehToken: String,
    private val nid: String,
) : suspend (FlowCollector<ApiResult<StreamResponse>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ApiResult<StreamResponse>>) {
        collector.emit(deps.playerService.getCinema(contentToken, gishehToken, nid, deps.client))
    }
}
