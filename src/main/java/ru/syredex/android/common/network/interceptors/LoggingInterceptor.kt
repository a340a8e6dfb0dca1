/*
 * OkHttp interceptor that records each call's path and query, request body, two response headers
 * and response body into a LogItem, then serializes it with Moshi and stores it in the log
 * database on a coroutine in the app scope. Request bodies of excluded paths are not read, and
 * calls to tracking paths are never stored. Failures from the rest of the chain are stored with
 * the exception text and rethrown as IOException.
 */
package ru.syredex.android.common.network.interceptors

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.io.EOFException
import java.io.IOException
import java.nio.charset.Charset
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer
import ru.syredex.android.common.database.LogDatabase
import unnamed.CoroutineScopeProvider as AppCoroutineScope
import unnamed.LogEntity

class LoggingInterceptor(
    private val database: LogDatabase,
    private val moshi: Moshi,
    private val appCoroutineScope: AppCoroutineScope,
) : Interceptor {

    companion object {
        private val UTF8: Charset = Charset.forName("UTF-8")

        // Paths whose request bodies are not logged.
        private fun defaultExcludedPaths() = listOf(
            "insurance/policy/photo",
            "clientLogs/send",
        )

        // Checks whether the first characters of the buffer look like text.
        private fun isPrintable(buffer: Buffer): Boolean {
            // Reads at most 16 code points from a copy of at most 64 bytes, leaving the caller's
            // buffer untouched; any ISO control character marks the body as not text, and a
            // multi-byte character cut off at the 64-byte limit raises EOFException, also treated
            // as not printable.
            return try {
            val prefix = Buffer()
            val byteCount = if (buffer.size < 64) buffer.size else 64L
            buffer.copyTo(prefix, 0, byteCount)
            for (i in 0..15) {
                if (prefix.exhausted()) {
                    break
                }
                if (Character.isISOControl(prefix.readUtf8CodePoint())) {
                    return false
                }
            }
            true
        } catch (e: EOFException) {
            false
        }
        }

        /**
         * Yields the encoded path plus "?query" when a query exists, without scheme or host, e.g.
         * "/a/b?x=1".
         */
        private fun buildUrlWithQuery(url: HttpUrl): String = buildString {
            append(url.encodedPath)
            url.encodedQuery?.let { query ->
                append("?").append(query)
            }
        }
    }

    private val excludedPaths: List<String> = defaultExcludedPaths()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val logItem = LogItem()
        val request = chain.request()
        val requestBody = request.body
        logItem.request = buildUrlWithQuery(request.url)

        // Matching is by substring on path and query together, so an excluded fragment inside the
        // query also suppresses body logging.
        val isFilteredPath = excludedPaths.any { logItem.request.contains(it) }
        val isTrackingPath = logItem.request.contains("userAction/tracking")

        requestBody?.let { body ->
            if (!isFilteredPath) {
                val buffer = Buffer()
                // The body is written into a separate buffer for logging; proceed is still given
                // the original request.
                body.writeTo(buffer)
                if (isPrintable(buffer)) {
                    val charset = body.contentType()?.charset(UTF8) ?: UTF8
                    logItem.parameters = buffer.readString(charset)
                }
            }
        }

        try {
            val response = chain.proceed(request)
            // OkHttp's toMultimap lowercases header names, so only content-type and date pass the
            // filter, each joined as "name : values".
            response.body?.let { body ->
                logItem.headers = response.headers.toMultimap()
                    .filterKeys { it == "content-type" || it == "date" }
                    .map { "${it.key} : ${it.value.joinToString()}" }
                    .joinToString()
                val source = with(body) {
                    // request(Long.MAX_VALUE) buffers the whole body in the source; reading a
                    // clone of that buffer leaves the bytes in place for the caller that consumes
                    // the response.
                    source().apply { request(Long.MAX_VALUE) }.buffer
                }
                // contentLength is -1 when unknown, so only a declared zero length skips reading
                // the body.
                if (body.contentLength() != 0L) {
                    val charset = body.contentType()?.charset(UTF8) ?: UTF8
                    logItem.response = source.clone().readString(charset)
                }
                if (!isTrackingPath) sendLog(logItem)
            }
            return response
        } catch (e: Exception) {
            if (!isTrackingPath) {
                logItem.response = e.javaClass.canonicalName + " : " + e.message
                sendLog(logItem)
            }
            // Non-IO exceptions are wrapped so the interceptor only throws IOException, with the
            // original as cause.
            throw if (e is IOException) e else IOException(e)
        }
    }

    private fun sendLog(logItem: LogItem) {
        // Serialization and the insert run on the app scope; intercept returns without waiting for
        // them.
        appCoroutineScope.scope.launch {
            writeNetworkLog(moshi.adapter(LogItem::class.java).toJson(logItem))
        }
    }

    /** The scope the log writes run in (the app scope). */
    val scopeHolder: AppCoroutineScope get() = appCoroutineScope

    /** Stores one network log entry (JSON) with the current time in seconds. */
    suspend fun writeNetworkLog(data: String) {
        // The timestamp is whole seconds, e.g. 12,345 ms becomes 12.
        database.getLogDao().insert(LogEntity(System.currentTimeMillis() / 1000L, data))
    }

    /**
     * Fields default to empty strings, so a call with no body or headers still serializes all four
     * keys.
     */
    @JsonClass(generateAdapter = true)
    class LogItem {
        @Json(name = "request")
        var request = ""

        @Json(name = "headers")
        var headers = ""

        @Json(name = "parameters")
        var parameters = ""

        @Json(name = "response")
        var response = ""
    }
}
