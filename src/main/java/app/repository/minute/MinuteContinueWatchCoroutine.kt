/*
 * Fetches resume data through getMinuteResume, with key as the nid path value, and emits that
 * single result to the flow collector.
 */
package app.repository.minute

import app.core.result2.ApiResult
import co.selmeno.player.model.minute.MinuteResponse
import kotlinx.coroutines.flow.FlowCollector

class MinuteContinueWatchCoroutine(
    private val deps: MinuteRepositoryDeps,
    private val key: String,
) : suspend (FlowCollector<ApiResult<MinuteResponse>>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<ApiResult<MinuteResponse>>) {
        collector.emit(deps.playerService.getMinuteResume(key))
    }
}
