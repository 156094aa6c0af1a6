/*
 * Holds the PlayerApi that MinuteContinueWatchCoroutine calls through its deps.
 */
package app.repository.minute

import app.player.api.PlayerApi

class MinuteRepositoryDeps(
    val playerService: PlayerApi,
)
