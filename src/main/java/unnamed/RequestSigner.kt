package unnamed

import ru.syredex.android.common.network.signing.NativeStamp

/**
 * The request signer of the API client (RequestIdInterceptor's RequestStamp header) and of
 * Flutter's signRequest call: the native rfstamp library stamps the path, the query, the body and
 * the request id.
 */
class RequestSigner {
    fun sign(path: String, query: String, requestId: String, body: ByteArray): String =
        NativeStamp.compute(path.toByteArray(), query.toByteArray(), body, requestId.toByteArray())
}
