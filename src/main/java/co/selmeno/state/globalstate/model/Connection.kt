/*
 * Holds connection flags, defaulting to connected and no VPN.
 */
package co.selmeno.state.globalstate.model

import androidx.annotation.Keep

@Keep
data class Connection(
    val isConnect: Boolean = true,
    val isVpnConnect: Boolean = false
)
