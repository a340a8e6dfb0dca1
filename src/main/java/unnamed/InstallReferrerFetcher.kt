/*
 * Declares a suspend referrer fetch bounded by a timeout in milliseconds, plus exception types for
 * service, connection and response failures.
 */
package unnamed

interface InstallReferrerFetcher {
    class ReferrerServiceException(message: String) : Exception(message)
    class ReferrerConnectionException(message: String) : Exception(message)
    class ReferrerResponseException(message: String) : Exception(message)
    data class InstallReferrerData(val referrer: String?)

    suspend fun fetchReferrer(timeoutMillis: Long): Any
}
