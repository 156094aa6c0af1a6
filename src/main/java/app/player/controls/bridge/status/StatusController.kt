/*
 * Both properties are lateinit, so reading either before the player view assigns it throws
 * UninitializedPropertyAccessException.
 */
package app.player.controls.bridge.status

import app.player.api.PlayerApi
import app.player.controls.repository.status.StatusRepository

/**
 * Holds the service and repository of the status check that the player view wires for STREAM and
 * EKRAN. It is not attached to the zendaren controller, so it loads nothing by itself.
 */
class StatusController {
    lateinit var playerService: PlayerApi
    lateinit var repository: StatusRepository
}
