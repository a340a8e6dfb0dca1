package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.stateIn

suspend fun ProducerScope<Boolean>.networkStateCoroutine(manager: NetworkStateMonitor) {
    val callback = NetworkAvailabilityCallback(this, manager)
    manager.connectivityManager.registerDefaultNetworkCallback(callback)

    // Sends the current state at once, so collectors need not wait for a callback.
    trySend(manager.isNetworkConnected())

    // Suspends until the channel closes or is cancelled, then unregisters the callback.
    awaitClose { manager.connectivityManager.unregisterNetworkCallback(callback) }
}

/**
 * The connected state as a state flow in the app scope: the current state first, then every
 * change the network callback reports (while someone collects).
 */
fun networkStateFlow(manager: NetworkStateMonitor, scopeProvider: CoroutineScopeProvider): StateFlow<Boolean> =
    callbackFlow { networkStateCoroutine(manager) }
        .stateIn(scopeProvider.scope, SharingStarted.WhileSubscribed(), manager.isNetworkConnected())
