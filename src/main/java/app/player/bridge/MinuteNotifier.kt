/*
 * Forwards each Minute to notifyMinute, which sets it on the view and restores watch progress.
 */
package app.player.bridge

import co.selmeno.player.model.minute.Minute

class MinuteNotifier(private val controller: PlayerController) : (Minute) -> Unit {
    override fun invoke(minute: Minute) {
        controller.notifyMinute(minute)
    }
}
