/*
 * Builds one KafkaContext from the player service, then on each tick of signal turns the player's
 * state into a Kafkam message and sends it, until the channel closes.
 */
package co.selmeno.player

import app.kafka.send.KafkaContext
import app.kafka.send.KafkaSendCoroutine
import app.player.controls.media.MediaSourceFactory
import app.repository.kafka.KafkaRepository
import app.search.filter.readToken
import co.selmeno.player.model.kafka.Kafkam
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * On every tick of the one-minute signal, reports the watched position of the playing title to the
 * broker: content token, play time in seconds, resolution, client and user agent.
 */
class SendToKafkaCoroutine(
    private val signal: ReceiveChannel<Unit>,
    private val view: PlayerView
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = KafkaContext()
        context.config = view.playerService
        context.kafkaRepositoryImp = KafkaRepository(view.playerService)
        // The loop ends only when signal is closed or when the coroutine is cancelled while it
        // waits.
        for (tick in signal) {
            // A paused or buffering player sends nothing for that tick, and the next tick checks
            // again.
            if (!view.player.isPlaying) continue
            val token = view.sharedPreferences.readToken()
            // A missing token becomes an empty Authorization, and an unknown video format becomes
            // an empty resolution; playTime is in whole seconds, so a position of 125900 ms gives
            // 125.
            val message = Kafkam(
                Authorization = token ?: "",
                content = view.product.ekranData.token,
                playTime = (view.player.currentPosition / 1000).toInt(),
                resolution = view.player.videoFormat?.height?.toString() ?: "",
                market = view.client.market,
                marketVersion = view.client.marketVersion,
                os = view.client.os,
                osVersion = view.client.osVersion,
                ip = view.ip?.name ?: "",
                userAgent = MediaSourceFactory.buildUserAgent(view.context)
            )
            KafkaSendCoroutine(context, message).invoke()
        }
    }
}
