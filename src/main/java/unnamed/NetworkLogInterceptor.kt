/*
 * Records each HTTP exchange that passes through the chain as a NetworkLogItem: the path with its
 * query, a textual request body, two response headers and the response text. The request body is
 * skipped for ignored paths and when its first bytes look binary. The response is read from a
 * clone of the buffered source, so the bytes stay in place for the caller. The item is turned into
 * JSON with logStore's moshi and passed to addNetworkLogAction in a coroutine on logStore's app
 * scope, except for tracking paths. Failures are logged the same way and then rethrown as
 * IOException.
 */
package unnamed

import kotlinx.coroutines.launch
import unnamed.Interceptor
import okhttp3.Response
import okio.Buffer
import ru.syredex.android.common.network.logging.NetworkLogItem
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import java.util.LinkedHashMap
import kotlin.math.min

/**
 * Network log interceptor.
 *
 * @param logStore instance of [PaymentApi]
 */
public class NetworkLogInterceptor(
    private val logStore: PaymentApi
) : Interceptor {

    /**
     * List of paths whose request body must not be logged.
     */
    private val ignoredPaths: List<String> = listOf("insurance/policy/photo", "clientLogs/send")

    override fun intercept(chain: Interceptor.Chain): Response {
        val logItem = NetworkLogItem()
        val request = chain.request()
        val body = request.body
        val requestPath = request.url.encodedPath

        var path = requestPath
        request.url.encodedQuery?.let { path = "$requestPath?$it" }
        logItem.requestPath = path

        // This is a substring match on path plus query, so an ignored segment anywhere in it skips
        // body logging.
        val ignorePathMatch = ignoredPaths.any { target ->
            logItem.requestPath.orEmpty().contains(target)
        }
        val isTracking = logItem.requestPath.orEmpty().contains("userAction/tracking")

        var charset: Charset = UTF8

        if (body != null && !ignorePathMatch) {
            val bufferSink = Buffer()
            body.writeTo(bufferSink)
            var binary = false

            try {
                val bufferPeek = Buffer()
                // Only up to 16 of at most 64 copied bytes are checked. Any ISO control byte, such
                // as a newline or tab, marks the body as binary, so multi-line text is not logged.
                bufferSink.copyTo(bufferPeek, 0L, min(bufferSink.size, 64L))
                val prefix = bufferPeek

                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }

                    val codePoint = prefix.readByte().toInt()

                    if (Character.isISOControl(codePoint)) {
                        binary = true
                        break
                    }
                }
            } catch (e: EOFException) {
                binary = true
            }

            if (!binary) {
                val contentType = body.contentType()
                val requestCharset = contentType?.charset(UTF8) ?: UTF8
                // This consumes only the local buffer that writeTo filled.
                logItem.body = bufferSink.readString(bufferSink.size, requestCharset)
            }
        }

        var proceeded: Response? = null
        try {
            val response = chain.proceed(request)
            proceeded = response
            val responseBody = response.body

            if (responseBody != null) {

                val headerMeta = response.headers.toMultimap()

                val filteredHeaders = LinkedHashMap<String, List<String>>()
                for ((key, value) in headerMeta) {
                    // OkHttp lowercases header names in toMultimap, so exact lowercase comparison
                    // keeps just these two.
                    if (key == "content-type" || key == "date") {
                        filteredHeaders[key] = value
                    }
                }

                logItem.headers = filteredHeaders.map {
                    "${it.key} : ${it.value.joinToString()}"
                }.joinToString()

                val source = responseBody.source()
                // should be unlimited read
                source.request(Long.MAX_VALUE)
                val bufferSink = source.buffer

                // An unknown length (-1) is still read; only a declared zero length is skipped.
                if (responseBody.contentLength() != 0L) {
                    val contentType = responseBody.contentType()
                    contentType?.charset(UTF8)?.let { charset = it }
                    val clone = bufferSink.clone()
                    logItem.response = clone.readString(clone.size, charset)
                }

                if (!isTracking) {
                    val logJson = logStore.moshi.adapter(NetworkLogItem::class.java).toJson(logItem)
                    logStore.appScope.scope.launch {
                        logStore.addNetworkLogAction(logJson)
                    }
                }
            }
            return response
        } catch (e: Exception) {
            // Closes the body when a failure happens after proceed has returned, for example while
            // reading or logging.
            proceeded?.body?.close()
            if (!isTracking) {
                logItem.response = "${e.javaClass.canonicalName} : ${e.message}"
                val logJson = logStore.moshi.adapter(NetworkLogItem::class.java).toJson(logItem)
                logStore.appScope.scope.launch {
                    logStore.addNetworkLogAction(logJson)
                }
            }
            // Non-IO exceptions are wrapped, so callers only ever see IOException from this
            // interceptor.
            if (e is IOException) {
                throw e
            } else {
                throw IOException(e)
            }
        }
    }

    private companion object {

        /**
         * The charset used for request and response text when the content type names none.
         */
        private val UTF8 = Charset.forName("UTF-8")
    }
}
