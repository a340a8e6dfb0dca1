package unnamed

import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Resumes at most once: both callbacks check isActive, so a later disconnect or a callback after
 * cancellation is ignored.
 */
suspend fun InstallReferrerFetcher.installReferrerContinuation(): Result<ReferrerOutcome.ReferrerData> = suspendCancellableCoroutine { continuation ->
    val client = InstallReferrerClient.newBuilder(context).build()
    client.startConnection(object : InstallReferrerStateListener {
        override fun onInstallReferrerSetupFinished(result: Int) {
            val referrer = try {
                if (result == InstallReferrerClient.InstallReferrerResponse.OK) {
                    val response = client.installReferrer
                    // The referrer is saved before success is reported.
                    referrerDataSource.saveReferrer(response.installReferrer)
                    Result.Success(ReferrerOutcome.ReferrerData(response.installReferrer))
                } else {
                    Result.Failure(ReferrerOutcome.ReferrerServiceException("Install Referrer error code: $result"))
                }
            } catch (t: Exception) {
                Result.Failure(t)
            } finally {
                // Runs whether reading the referrer succeeded or threw, so the connection is
                // always ended after setup finishes.
                endReferrerConnection(client)
            }
            if (continuation.isActive) {
                continuation.resume(referrer, null)
            }
        }

        override fun onInstallReferrerServiceDisconnected() {
            val exception = ReferrerOutcome.ReferrerConnectionException("Install Referrer service disconnected")
            if (continuation.isActive) {
                continuation.resume(Result.Failure(exception), null)
            }
            endReferrerConnection(client)
        }
    })

    // Cancellation before any callback also ends the connection, so endReferrerConnection can run
    // more than once.
    continuation.invokeOnCancellation { endReferrerConnection(client) }
}
