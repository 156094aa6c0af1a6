/*
 * Acts as the hub that this package's notifier callbacks call into, and each notify method updates
 * the PlayerView by assigning a field, calling it directly, or passing a control object built on
 * the view to view.runSafely. Every collaborator is lateinit, so any member that reads one, view
 * included, throws UninitializedPropertyAccessException until it is assigned. The nested Builder
 * creates the controller up front and lets uid and playerService be set on it, and build attaches
 * the view last, so the notify methods depend on build having run.
 */
package app.player.bridge

import app.player.controls.ProductAssigner
import app.player.controls.ShowIpInfo
import app.player.controls.ShowPlaybackError
import app.player.api.PlayerApi
import app.zendaren.controller.ZendarenController
import app.player.controls.bridge.indication.IndicationController
import app.player.controls.bridge.status.StatusController
import app.oak.stream.OakController
import app.minute.watch.ProductRepository
import app.dorteto.controller.DortetoController
import co.selmeno.player.PlayerView
import co.selmeno.player.model.indication.Indication
import co.selmeno.player.model.ip.Ip
import co.selmeno.player.model.minute.Minute
import co.selmeno.player.model.product.Product
import co.selmeno.player.model.dorteto.submitvote.SubmitVoteRequest

class PlayerController {

    lateinit var statusController: StatusController
    lateinit var minuteController: ProductRepository
    lateinit var oakController: OakController
    lateinit var indicationController: IndicationController
    lateinit var view: PlayerView
    lateinit var zendarenController: ZendarenController
    lateinit var dortetoController: DortetoController
    lateinit var playerService: PlayerApi
    lateinit var uid: String


    fun notifyZendaren(product: Product) {
        view.runSafely(ProductAssigner(view, product))
    }

    /**
     * Has the same effect as notifyErrorZendaren: a ShowPlaybackError with false, run through
     * runSafely.
     */
    fun notifyErrorOak() {

        view.runSafely(ShowPlaybackError(view, false))
    }

    fun notifyIndication(indication: ArrayList<Indication>) {
        view.indications = indication
    }

    fun notifyIp(ip: Ip) {
        view.ip = ip
        view.runSafely(ShowIpInfo(view))
    }

    fun notifyMinute(minute: Minute) {
        view.currentMinute = minute
        view.restoreWatchProgress()
    }

    fun notifyErrorZendaren() {
        view.runSafely(ShowPlaybackError(view, false))
    }

    // The dorteto controller launches the request in its own coroutine.
    fun submitVote(type: String, voteRequest: SubmitVoteRequest) {
        dortetoController.submitVote(type, voteRequest)
    }

    /**
     * Owns a single controller created at construction; withUid and withPlayerService write into
     * it directly, and the getters read it back.
     */
    class Builder(
        private val view: PlayerView,
        val client: String
    ) {

        val controller = PlayerController()

        /**
         * Reading this or uid before the matching with or set call throws
         * UninitializedPropertyAccessException.
         */
        val playerService: PlayerApi
            get() = controller.playerService

        val uid: String
            get() = controller.uid

        fun withUid(userId: String) = apply { controller.uid = userId }

        fun withPlayerService(playerService: PlayerApi) = apply {
            controller.playerService = playerService
        }

        fun setUserId(userId: String) = withUid(userId)

        fun setPlayerService(playerService: PlayerApi) = withPlayerService(playerService)

        fun getUserId() = uid

        /**
         * Renamed on the JVM because the playerService property already produces a
         * getPlayerService getter, and the two signatures would clash.
         */
        @JvmName("playerServiceOf")
        fun getPlayerService() = playerService

        /**
         * Returns the same instance on every call; calling build again only reassigns view.
         */
        fun build(): PlayerController {
            controller.view = view

            return controller
        }
    }
}
