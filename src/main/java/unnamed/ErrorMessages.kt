/*
 * Turns a Throwable into what the UI shows by checking its type: network failures, timeouts,
 * ApiException and everything else. Both functions test the cases in the same order and read text
 * through the ResourceFormatter, but they pick different icons and strings for the same case.
 */
package unnamed

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException

/**
 * Provides error messages for displaying in UI.
 * [getErrorInfo] returns an icon, a title and a description for a given error,
 * [getErrorIconAndMessage] returns an icon and a single message for it.
 */
object ErrorMessages {
    /**
     * icon holds a drawable resource id, not a loaded image; title and description are already
     * resolved text.
     */
    data class ErrorInfo(val icon: Int, val title: String, val description: String)

    /**
     * For an ApiException, the server's errorMessage becomes the description when it is non-null;
     * otherwise the result matches the else branch in icon, title and text.
     */
    @JvmStatic
    fun getErrorInfo(resources: ResourceFormatter, error: Throwable): ErrorInfo {
        /**
         * Unknown host, refused connection and SSL failures all count as no internet, while a
         * SocketTimeoutException means the server did not answer in time.
         */
        return when (error) {
            is UnknownHostException,
            is ConnectException,
            is SSLException,
            -> ErrorInfo(
                icon = R.drawable.ic_error_network,
                title = resources.getString(R.string.ph_no_internet),
                description = resources.getString(R.string.ph_check_internet)
            )
            is SocketTimeoutException -> ErrorInfo(
                icon = R.drawable.ic_error_no_server,
                title = resources.getString(R.string.ph_no_response_from_server),
                description = resources.getString(R.string.ph_here_soon)
            )
            is ApiException -> ErrorInfo(
                icon = R.drawable.ic_error_server,
                title = resources.getString(R.string.ph_server_error),
                description = error.error.errorMessage ?: resources.getString(R.string.ph_something_went_wrong)
            )
            else -> ErrorInfo(
                icon = R.drawable.ic_error_server,
                title = resources.getString(R.string.ph_server_error),
                description = resources.getString(R.string.ph_something_went_wrong)
            )
        }
    }

    /**
     * Covers the same cases as getErrorInfo with one line of text, and uses ic_error_no_internet
     * instead of ic_error_network for network failures.
     */
    @JvmStatic
    fun getErrorIconAndMessage(resources: ResourceFormatter, error: Throwable): Pair<Int, String> {
        return when (error) {
            is UnknownHostException,
            is ConnectException,
            is SSLException,
            -> Pair(
                R.drawable.ic_error_no_internet,
                resources.getString(R.string.ph_no_internet_connection)
            )
            is SocketTimeoutException -> Pair(
                R.drawable.ic_error_no_server,
                resources.getString(R.string.ph_no_response_from_server)
            )
            is ApiException -> Pair(
                R.drawable.ic_error_default,
                error.error.errorMessage ?: resources.getString(R.string.ph_error_default)
            )
            else -> Pair(
                R.drawable.ic_error_default,
                resources.getString(R.string.ph_error_default)
            )
        }
    }
}
