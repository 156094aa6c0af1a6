/*
 * Holds the repository and optional player configuration shared by Kafka send operations.
 */
package app.kafka.send

import app.player.api.PlayerApi
import app.repository.kafka.KafkaRepository

class KafkaContext {
    lateinit var kafkaRepositoryImp: KafkaRepository
    var config: PlayerApi? = null
}
