/*
 * Forwards each Ip to notifyIp, which assigns it to the view and then runs ShowIpInfo.
 */
package app.player.bridge

import co.selmeno.player.model.ip.Ip

class IpNotifier(private val controller: PlayerController) : (Ip) -> Unit {
    override fun invoke(ip: Ip) {
        controller.notifyIp(ip)
    }
}
