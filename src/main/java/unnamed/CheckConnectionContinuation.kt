/*
 * Runs a network probe and a wifi probe concurrently on the background dispatcher, logs both
 * results, then maps them to a connection result.
 */
package unnamed

import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class CheckConnectionContinuation(private val useCase: CheckInternetConnectionUseCase) {
    suspend fun invoke(): Any? {
        val (networkResult, wifiResult) = parallelChecks()

        useCase.logResults(networkResult, wifiResult)

        // No network gives null. Network plus wifi gives ConnectedResult, and network without wifi
        // gives DisconnectedResult. Logging above runs for every outcome.
        return if (networkResult.isConnected) {
            if (wifiResult.isConnected) {
                CheckInternetConnectionUseCase.ConnectedResult()
            } else {
                CheckInternetConnectionUseCase.DisconnectedResult()
            }
        } else {
            null
        }
    }

    // Both probes run concurrently; their results come back as a pair
    private suspend fun parallelChecks() = withContext(useCase.dispatchers.background()) {
        val networkDeferred = async { networkProbe() }
        val wifiDeferred = async { wifiProbe() }
        // Both probes have already started before the first await. A failure in either one
        // propagates out of withContext.
        networkDeferred.await() to wifiDeferred.await()
    }

    private suspend fun networkProbe() = withContext(useCase.dispatchers.background()) {
        CheckNetworkConnectionCoroutine(useCase).run()
    }

    private suspend fun wifiProbe() = useCase.checkWifi()
}
