/*
 * Creates cold flows for the stream endpoints, each issuing one call per collection.
 */
package app.repository.oak

import app.player.api.PlayerApi
import kotlinx.coroutines.flow.flow

class OakRepositoryDeps(
    val playerService: PlayerApi,
    val client: String,
) {
    /**
     * getStream forwards its own client argument, whereas getEkran uses the client stored here.
     */
    fun getStream(contentToken: String, client: String) = flow(OakStreamCoroutine(this, contentToken, client))

    fun getEkran(contentToken: String, gishehToken: String, nid: String) =
        flow(OakEkranCoroutine(this, contentToken, gishehToken, nid))
}
