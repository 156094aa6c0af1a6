/*
 * Writes a new VPN flag into the global connection flow only when it differs from the current one,
 * keeping isConnect as read from the flow.
 */
package app.presentation.functionality

import app.search.filter.setStateValue
import app.state.global.GlobalStateManager

object VpnStateUpdater : (Boolean) -> Unit {
    override fun invoke(newVpnState: Boolean) {
        if (GlobalStateManager.connection.isVpnConnect != newVpnState) {
            val connectionFlow = GlobalStateManager.connectionFlow
            val isConnect = connectionFlow.value.isConnect
            connectionFlow.setStateValue(
                connectionFlow.value.copy(
                    isConnect = isConnect,
                    isVpnConnect = newVpnState
                )
            )
        }
    }
}
