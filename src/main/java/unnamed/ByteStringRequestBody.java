/*
 * Wraps an in-memory byte string as an HTTP request body with a given media type.
 */
package unnamed;

import okio.ByteString;
import okhttp3.RequestBody;
import okhttp3.MediaType;

public final class ByteStringRequestBody extends RequestBody {
    public final MediaType mediaType;
    public final ByteString source;

    public ByteStringRequestBody(ByteString source, MediaType mediaType) {
        this.mediaType = mediaType;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        // The exact byte count is reported, so the length is known before writing.
        return this.source.size();
    }

    @Override
    public final MediaType contentType() {
        return this.mediaType;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        sink.write(this.source);
    }
}
