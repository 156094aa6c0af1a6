/*
 * Second Minute callback; it also forwards every call to the controller's notifyMinute.
 */
package app.player.bridge

import co.selmeno.player.model.minute.Minute

class MinuteNotifier2(private val controller: PlayerController) : (Minute) -> Unit {
    override fun invoke(minute: Minute) {
        controller.notifyMinute(minute)
    }
}
