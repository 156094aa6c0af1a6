/*
 * Emits one getStream result per collection. It uses the client given at construction instead of
 * the one in OakRepositoryDeps, which supplies only the PlayerApi here.
 */
package app.repository.oak

import app.core.result2.ApiResult
import co.selmeno.player.model.stream.StreamResponse
import kotlinx.coroutines.flow.FlowCollector

class OakStreamCoroutine(
    private val deps: OakRepositoryDeps,
    private val contentToken: String,
    private val client: String,
) : suspend (FlowCollector<ApiResult<StreamResponse>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ApiResult<StreamResponse>>) {
        collector.emit(deps.playerService.getStream(contentToken, client))
    }
}
