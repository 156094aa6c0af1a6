/*
 * Passes the received indication list to the controller's notifyIndication, which assigns it to
 * the view's indications.
 */
package app.player.bridge

import co.selmeno.player.model.indication.Indication

class IndicationNotifier(private val controller: PlayerController) :
    (ArrayList<Indication>) -> Unit {
    override fun invoke(indications: ArrayList<Indication>) {
        controller.notifyIndication(indications)
    }
}
