/*
 * Sends one Kafka message through the context's repository and suspends until the resulting flow
 * completes, discarding every emitted result.
 */
package app.kafka.send

import app.core.result2.ApiResult
import co.selmeno.player.model.kafka.Kafkam
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow

class KafkaSendCoroutine(
    private val context: KafkaContext,
    private val kafkaMessage: Kafkam
) {
    suspend operator fun invoke() {
        // kafkaRepositoryImp must be assigned first, because reading it while unset throws.
        val repo = context.kafkaRepositoryImp
        repo.sendToKafka(kafkaMessage).collect(KafkaSendCollector())
    }

    class KafkaSendCollector: FlowCollector<ApiResult<*>> {
        override suspend fun emit(value: ApiResult<*>) {
            // just eat response
        }
    }
}
