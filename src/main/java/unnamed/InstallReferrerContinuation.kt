/*
 * Turns the callback-based Install Referrer connection into a suspending call that resumes once
 * with a Result2. When setup returns OK, the referrer string is read, saved through
 * referrerDataSource and returned as Success. Any other response code, or an exception while
 * reading, gives Failure. The connection is ended after setup finishes, on disconnect and on
 * cancellation, and the isActive checks keep a later callback from resuming a continuation that
 * already finished.
 */
package unnamed

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun ReferrerFetcher.installReferrerContinuation(): Result2<InstallReferrerFetcher.InstallReferrerData> = suspendCancellableCoroutine { continuation ->
    val client = InstallReferrerClient.newBuilder(context).build()
    client.startConnection(object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(result: Int) {
            val referrer = try {
                if (result == InstallReferrerClient.InstallReferrerResponse.OK) {
                    val response = client.installReferrer
                    referrerDataSource.saveReferrer(response.installReferrer)
                    Result2.Success(InstallReferrerFetcher.InstallReferrerData(response.installReferrer))
                } else {
                    Result2.Failure(InstallReferrerFetcher.ReferrerServiceException("Install Referrer error code: $result"))
                }
            } catch (t: Exception) {
                Result2.Failure(t)
            } finally {
                // Runs on success, on failure and on a thrown exception, so the client is released
                // before the result is delivered.
                endReferrerConnection(client)
            }
            // If disconnect was reported first, or the caller cancelled, the continuation is no
            // longer active and this result is dropped.
            if (continuation.isActive) {
                continuation.resume(referrer, null)
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
            val exception = InstallReferrerFetcher.ReferrerConnectionException("Install Referrer service disconnected")
            if (continuation.isActive) {
                continuation.resume(Result2.Failure(exception), null)
            }
            endReferrerConnection(client)
        }
    })

    // On cancellation the listener may never fire, so the connection is ended here as well.
    continuation.invokeOnCancellation { endReferrerConnection(client) }
}
