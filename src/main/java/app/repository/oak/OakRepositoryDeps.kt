package app.repository.oak

import app.player.api.PlayerApi

/**
 * client is sent as the client query value by OakEkranCoroutine's cinema call.
 */
class OakRepositoryDeps(
    val playerService: PlayerApi,
    val client: String,
)
