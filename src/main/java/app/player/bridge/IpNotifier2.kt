/*
 * Same forwarding as IpNotifier: each Ip goes to the controller's notifyIp.
 */
package app.player.bridge

import co.selmeno.player.model.ip.Ip

class IpNotifier2(private val controller: PlayerController) : (Ip) -> Unit {
    override fun invoke(ip: Ip) {
        controller.notifyIp(ip)
    }
}
