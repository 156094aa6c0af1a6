package app.repository.minute

import app.core.result2.ApiResult
import co.selmeno.player.model.minute.MinuteResponse
import kotlinx.coroutines.flow.FlowCollector

class MinuteContinueWatchCoroutine(
    private val deps: MinuteRepositoryDeps,
    private val key: String,
) {
    /**
     * Emits exactly one result per call; key fills the nid segment of the resume path.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResult<MinuteResponse>>) {
        collector.emit(deps.playerService.getMinuteResume(key))
    }
}
