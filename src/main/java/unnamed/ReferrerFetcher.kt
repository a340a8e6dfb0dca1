package unnamed

import android.content.Context
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The graph's InstallReferrerFetcher (InstallReferrerFetcherFactory): reads the Play install
 * referrer through the library client (installReferrerContinuation, which also hands it to
 * referrerDataSource). No answer within the timeout is a failure, as a lost connection is.
 */
class ReferrerFetcher(
    val context: Context,
    val referrerDataSource: ReferrerClientSource,
) : InstallReferrerFetcher {

    override suspend fun fetchReferrer(timeoutMillis: Long): Any =
        withTimeoutOrNull(timeoutMillis) { installReferrerContinuation() }
            ?: Result2.Failure(InstallReferrerFetcher.ReferrerConnectionException("Install Referrer timeout"))

    fun endReferrerConnection(client: InstallReferrerClient) {
        client.endConnection()
    }
}
