/*
 * Fetches the continue-watch minute for a product and, on success, stores it on the repository and
 * notifies the related listener.
 */
package app.minute.watch

import app.core.result2.ApiResult
import app.repository.minute.MinuteContinueWatchCoroutine
import co.selmeno.player.model.minute.Minute
import kotlinx.coroutines.flow.flow

class ContinueWatchCoroutine(
    private val context: ProductRepository,
    private val userId: String,
    private val nid: String
) {
    suspend operator fun invoke() {
        val repo = context.minuteRepository
        // Results that are not ApiResult.Success are ignored, so currentMinute keeps its previous
        // value.
        flow(MinuteContinueWatchCoroutine(repo, nid)).collect{ item ->
            if(item is ApiResult.Success){
                val minute = item.body as Minute
                // currentMinute is set before relatedNotify runs, so the callback can read the new
                // value from the repository.
                context.currentMinute = minute
                context.relatedNotify(minute)
            }
        }
    }
}
