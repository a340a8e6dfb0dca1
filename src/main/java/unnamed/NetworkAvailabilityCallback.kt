/*
 * Pushes connectivity into a producer channel with non-suspending trySend: true when a network
 * becomes available, and on loss the monitor's rechecked state rather than a plain false.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.channels.ProducerScope

class NetworkAvailabilityCallback(
    private val scope: ProducerScope<Boolean>,
    private val manager: NetworkStateMonitor
) : ConnectivityManager.NetworkCallback() {

    override fun onAvailable(network: Network) {
        scope.trySend(true)
    }

    override fun onLost(network: Network) {
        scope.trySend(manager.isNetworkConnected())
    }
}
