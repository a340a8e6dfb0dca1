/*
 * Adapts a call factory to coil's NetworkClient: each request becomes a call that is enqueued
 * through Firebase Performance's OkHttp wrapper, and the coroutine suspends until CallbackResumer
 * resumes it.
 */
package unnamed

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import coil3.network.NetworkClient

data class CallFactoryNetworkClient(
    private val callFactory: NetworkCall.Factory
) : NetworkClient {

    override suspend fun <T> execute(
        request: NetworkRequest,
        responseConverter: suspend (HttpResponse) -> T
    ): T {
        val networkRequest = request.sendRequest()
        val networkCall = callFactory.create(networkRequest)

        val networkResponse: CallResponse = suspendCancellableCoroutine { continuation ->
            continuation.invokeOnCancellation {
                networkCall.cancel()
            }
            FirebasePerfOkHttpClient.enqueue(networkCall, CallbackResumer(continuation))
        }

        // use closes the response even when the converter throws.
        return networkResponse.use { networkResponse.toResponse().let { responseConverter(it) } }
    }
}
