package app.player.controls.repository.status

import app.player.api.PlayerApi

/**
 * Repository of the status check, over the player service. No status endpoint is called through it.
 */
class StatusRepository(private val playerService: PlayerApi)
