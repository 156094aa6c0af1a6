/*
 * Works like IndicationNotifier: it forwards the indication list to notifyIndication, which sets
 * view.indications from it.
 */
package app.player.bridge

import co.selmeno.player.model.indication.Indication

class IndicationNotifier2(private val controller: PlayerController) :
    (ArrayList<Indication>) -> Unit {
    override fun invoke(indications: ArrayList<Indication>) {
        controller.notifyIndication(indications)
    }
}
