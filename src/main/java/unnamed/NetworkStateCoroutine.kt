package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<Boolean>.networkStateCoroutine(manager: NetworkStateMonitor) {
    val callback = NetworkAvailabilityCallback(this, manager)
    manager.connectivityManager.registerDefaultNetworkCallback(callback)

    // Sends the current state at once, so collectors need not wait for a callback.
    trySend(manager.isNetworkConnected())

    // Suspends until the channel closes or is cancelled, then unregisters the callback.
    awaitClose { manager.connectivityManager.unregisterNetworkCallback(callback) }
}
