/*
 * Adds a request id and a signature header to outgoing OkHttp requests. withRequestIds takes a
 * fresh id from idGenerator and signs the encoded path, query, id and body bytes through signer.
 * It then returns a copy of the request with RequestId and RequestStamp headers added.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import okio.Buffer;

public final class RequestIdInterceptor {

    public final RequestSigner signer;
    public final RequestIdGenerator idGenerator;

    public RequestIdInterceptor(RequestSigner signer) {
        this.signer = signer;
        this.idGenerator = RequestIdGenerator.Default.INSTANCE;
    }

    public final Request withRequestIds(Request request) throws IOException {
        RequestBody body = request.body();
        okhttp3.HttpUrl url = request.url();

        if (body != null) {
            MediaType mediaType = body.contentType();
            // Multipart bodies are returned unchanged, with no headers added. A body with no
            // content type is signed like any other.
            if ("multipart".equals(mediaType != null ? mediaType.type() : null)) {
                return request;
            }
        }

        String requestId = this.idGenerator.next();
        String path = url.encodedPath();
        String query = url.encodedQuery();
        if (query == null) {
            query = "";
        }

        // A request without a body, such as a plain GET, signs an empty byte array, just as a
        // missing query signs an empty string.
        byte[] requestBody = EMPTY_BODY;
        if (body != null) {
            Buffer buffer = new Buffer();
            // The whole body is written into an in-memory buffer so its bytes can be passed to the
            // signer.
            body.writeTo(buffer);
            requestBody = buffer.readByteArray();
        }

        String signature = this.signer.sign(path, query, requestId, requestBody);

        Request.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("RequestId", requestId);
        requestBuilder.addHeader("RequestStamp", signature);

        return requestBuilder.build();
    }

    public static final byte[] EMPTY_BODY = new byte[0];
}
