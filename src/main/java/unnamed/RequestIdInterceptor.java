package unnamed;

public final class RequestIdInterceptor {

    public final RequestSigner signer;
    public final RequestIdGenerator idGenerator;

    public RequestIdInterceptor(RequestSigner signer) {
        this.signer = signer;
        this.idGenerator = RequestIdGenerator.Default.INSTANCE;
    }

    public final HttpRequest withRequestIds(HttpRequest request) {
        Hashing body = request.body;
        HttpAddress url = request.url;

        if (body != null) {
            KeyProvider2 mediaType = body.contentType();
            if (kotlin.text.c.h(mediaType != null ? mediaType.type : null, "multipart")) {
                return request;
            }
        }

        String requestId = this.idGenerator.next();
        String path = url.encodedPath();
        String query = url.encodedQuery();
        if (query == null) {
            query = "";
        }

        byte[] requestBody = EMPTY_BODY;
        if (body != null) {
            Buffer2 buffer = new Buffer2();
            body.writeTo(buffer);
            requestBody = buffer.readByteArray(buffer.size);
        }

        String signature = this.signer.sign(path, query, requestId, requestBody);

        HttpRequest.Builder requestBuilder = request.newBuilder();
        requestBuilder.addHeader("RequestId", requestId);
        requestBuilder.addHeader("RequestStamp", signature);

        return new HttpRequest(requestBuilder);
    }

    public static final byte[] EMPTY_BODY = new byte[0];
}
