/*
 * Polls connectivity once for each element received from the activity's ticker and keeps the
 * global connection state in step. On each tick it decides whether the active network has a usable
 * transport, moves the user to NoWifiFragment when offline and back up when online, and then scans
 * network interfaces for a VPN and reports it through VpnStateUpdater. Navigation runs on the
 * activity's main dispatcher, and the loop ends only when the ticker stops delivering elements or
 * the coroutine is cancelled.
 */
package app.presentation.functionality

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.navigation.NavGraph
import app.search.filter.setStateValue
import app.state.global.GlobalStateManager
import app.ui.navigate
import co.selmeno.filmgardi.R
import co.selmeno.filmgardi.presentation.FgApplicationActivity
import java.net.NetworkInterface
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** The monitor as the main activity starts it, in the scope of the coroutine that runs it. */
class NetworkMonitorJob(private val activity: FgApplicationActivity) {
    /**
     * coroutineScope makes the coroutines launched through scope its children, so invoke returns
     * only after they finish.
     */
    suspend operator fun invoke() = coroutineScope { startJob(activity, this) }
}

suspend fun startJob(activity: FgApplicationActivity, scope: CoroutineScope) {
    // Without a ticker nothing is monitored and the function returns at once.
    val ticker = activity.ticker ?: return
    for (tick in ticker) {
        // Rebuilt on each tick. It navigates according to the result, then writes isConnect to the
        // global flow only when it differs, leaving isVpnConnect as it was.
        val updateConnectionState: (Boolean) -> Unit = { isConnected ->
            if (!isConnected)
                scope.launch {
                    // The launched coroutine switches to the main dispatcher before touching the
                    // navigation controller.
                    withContext(activity.dispatcher.main) {
                        activity.navController?.apply {
                            currentDestination?.let { oldRoute ->
                                when (oldRoute.id) {
                                    // These four destinations are kept when the connection drops;
                                    // any other destination is redirected below.
                                    R.id.NoWifiFragment -> Unit
                                    R.id.DownloadFragment -> Unit
                                    R.id.DownloadTutorialFragment -> Unit
                                    R.id.PlayerFragment -> Unit
                                    else -> {
                                        // Outside the download graph, the momentary graph's start
                                        // destination is first set to NoWifiFragment, so
                                        // navigating into that graph from the current destination
                                        // lands there.
                                        if (graph.id != R.id.navigation_download) {
                                            activity.navController?.let { homeNavHostController ->
                                                (homeNavHostController.graph.findNode(R.id.navigation_momentary) as? NavGraph)?.startDestination =
                                                    R.id.NoWifiFragment
                                            }

                                            currentDestination?.let { currentRoute ->
                                                navigate(
                                                    activity,
                                                    currentRoute.id,
                                                    R.id.navigation_momentary,
                                                    null
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            else activity.navController?.let { navController ->
                if (navController.currentDestination?.id == R.id.NoWifiFragment)
                    // This launch uses a new scope on the main dispatcher, not scope, so it is not
                    // a child of this monitor.
                    CoroutineScope(activity.dispatcher.main).launch {
                        navController.navigateUp()
                    }
            }

            if (GlobalStateManager.connection.isConnect != isConnected) {
                val connectionFlow = GlobalStateManager.connectionFlow
                connectionFlow.setStateValue(
                    connectionFlow.value.copy(
                        isConnect = isConnected,
                        isVpnConnect = connectionFlow.value.isVpnConnect
                    )
                )
            }
        }
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // API 23 and above read the active network's capabilities; older versions fall back to
        // NetworkInfo.isConnected, with no network counting as offline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            // Any one of the listed transports counts as connected; no active network or no
            // capabilities counts as disconnected.
            capabilities?.let { networkCapabilities ->
                updateConnectionState.invoke(
                    networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ||
                            networkCapabilities.hasTransport(
                                NetworkCapabilities.TRANSPORT_VPN
                            )
                )
            } ?: updateConnectionState.invoke(false)
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            updateConnectionState.invoke(networkInfo?.isConnected ?: false)
        }

        // A running "tun0" interface means a VPN is active
        try {
            // The labelled run stops at the first matching interface, so false is reported only
            // when none matches.
            run vpnCheck@{
                Collections.list(NetworkInterface.getNetworkInterfaces()).forEach { intf ->
                    if (intf.isUp) {
                        // This is a substring test on interfaces that are up, so a name such as
                        // tun01 also matches.
                        if ("tun0" in intf.name) {
                            VpnStateUpdater.invoke(true)
                            return@vpnCheck
                        }
                    }
                }
                VpnStateUpdater.invoke(false)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // If listing the interfaces fails, the VPN is reported as off.
            VpnStateUpdater.invoke(false)
        }
    }
}
