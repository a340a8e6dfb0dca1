/*
 * Opens a connection on the result of bk9.b(fetcher) and sends a GET that asks for JSON and
 * carries the caller's headers. A 200 body is parsed as a JSONObject and passed to onSuccess.
 * Every other outcome goes to onError as text, including a failed HTTPS cast, an I/O error, bad
 * JSON, or an exception thrown by onSuccess itself. The nested finally blocks close the reader and
 * stream, then disconnect, before the outer catch runs.
 */
package unnamed

import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import javax.net.ssl.HttpsURLConnection
import org.json.JSONObject

/**
 * Выполняет HTTP-запрос к удалённому конфигу.
 *
 * При успехе парсит ответ JSON и вызывает [onSuccess].
 * При ошибке вызывает [onError] с текстовым описанием.
 */
internal class RemoteConfigFetchCoroutine(
    private val fetcher: bk9,
    private val headers: Map<String, String>,
    private val onSuccess: suspend (JSONObject) -> Unit,
    private val onError: suspend (String) -> Unit,
) {

    suspend operator fun invoke() {
        try {
            val connection = (bk9.b(fetcher).openConnection() as HttpsURLConnection).apply {
                requestMethod = "GET"
                setRequestProperty("Accept", "application/json")
                // Caller headers are set after Accept, so a caller-supplied Accept header replaces
                // the default one.
                for ((key, value) in headers) {
                    setRequestProperty(key, value)
                }
            }

            try {
                val responseCode = connection.responseCode
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    val stream = connection.inputStream
                    val reader = BufferedReader(InputStreamReader(stream))
                    val responseBody = StringBuilder()
                    try {
                        var line = reader.readLine()
                        // Lines are appended without separators, so line breaks in the body are
                        // dropped before parsing.
                        while (line != null) {
                            responseBody.append(line)
                            line = reader.readLine()
                        }
                    } finally {
                        reader.close()
                        stream.close()
                    }

                    val json = JSONObject(responseBody.toString())
                    onSuccess(json)
                } else {
                    // Any status other than 200 lands here, for example 204 or 404 gives "Bad
                    // response code: 404".
                    onError("Bad response code: $responseCode")
                }
            } finally {
                connection.disconnect()
            }
        } catch (e: Exception) {
            // If the exception has no message, its toString() is reported instead.
            onError(e.message ?: e.toString())
        }
    }
}
