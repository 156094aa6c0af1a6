/*
 * Forwards a message to the player service inside a cold flow that emits the service's one reply.
 */
package app.repository.kafka

import app.core.result2.ApiResult
import app.player.api.PlayerApi
import co.selmeno.player.model.kafka.Kafkam
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class KafkaRepository(private val playerService: PlayerApi) {
    fun sendToKafka(message: Kafkam): Flow<ApiResult<*>> = flow {
        // The content is passed separately, alongside the full message object.
        emit(playerService.sendKafkaMessage(message.content, message))
    }
}
