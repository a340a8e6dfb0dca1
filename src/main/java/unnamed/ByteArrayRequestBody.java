/*
 * Request body backed by a byte array: it reports the stored content type and length, and writes
 * the array to a sink on demand.
 */
package unnamed;

public final class ByteArrayRequestBody extends Hashing {

    public final KeyProvider2 contentType;
    public final int length;
    public final byte[] bytes;

    public ByteArrayRequestBody(KeyProvider2 keyProvider2, int i, byte[] bArr) {
        super();
        this.contentType = keyProvider2;
        this.length = i;
        this.bytes = bArr;
    }

    @Override
    public final long contentLength() {
        return length;
    }

    @Override
    public final KeyProvider2 contentType() {
        return contentType;
    }

    @Override
    public final void writeTo(ByteSink byteSink) {
        byte[] bArr = this.bytes;
        // The count passed is the constructor's length, the same value contentLength() reports,
        // not bytes.length.
        byteSink.write(this.length, bArr);
    }
}
