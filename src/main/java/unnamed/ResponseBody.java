/*
 * Response body whose content type, length and byte source are fixed in the constructor and
 * returned unchanged by the overrides. Every call to source therefore returns the same ByteSource
 * rather than a new one.
 */
package unnamed;

public final class ResponseBody extends NumberText {
    public final ByteSource byteSource;
    public final long contentLengthValue;
    public final KeyProvider2 contentTypeValue;

    public ResponseBody(final KeyProvider2 contentType, final long contentLength, final ByteSource byteSource) {
        this.contentTypeValue = contentType;
        this.contentLengthValue = contentLength;
        this.byteSource = byteSource;
    }

    @Override // unnamed.NumberText
    public final long contentLength() {
        return this.contentLengthValue;
    }

    @Override // unnamed.NumberText
    public final KeyProvider2 contentType() {
        return this.contentTypeValue;
    }

    @Override // unnamed.NumberText
    public final ByteSource source() {
        return this.byteSource;
    }
}
