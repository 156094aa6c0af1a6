package app.repository.dorteto

import app.player.api.PlayerApi

/**
 * Holds the PlayerApi used by both vote fetching and vote submission.
 */
class DortetoRepositoryDeps(
    val playerService: PlayerApi,
)
