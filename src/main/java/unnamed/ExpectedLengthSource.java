/*
 * Wraps a byte source, counts the bytes it delivers, and throws IOException when the stream ends
 * short of the expected count or runs past it. When enforceLength is set, each read asks for no
 * more than the bytes still expected, and reading returns -1 once the count is met.
 */
package unnamed;

import java.io.IOException;

/** Checks that the delegate yields exactly the expected number of bytes. */
public final class ExpectedLengthSource extends ForwardingSource {
    /**
     * Running total of the bytes the delegate has returned; -1 results are not added.
     */
    public long bytesRead;
    public final long expectedLength;
    public final boolean enforceLength;

    public ExpectedLengthSource(ByteSource2 delegate, long expectedLength, boolean enforceLength) {
        super(delegate);
        this.expectedLength = expectedLength;
        this.enforceLength = enforceLength;
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            long read;

            // Once the count is already over the limit, zero bytes are requested, so the check
            // below throws.
            if (this.bytesRead > expectedLength) {
                byteCount = 0;
            } else {
                if (enforceLength) { // Don't read past the expected length.
                    long remainingBytes = expectedLength - bytesRead;
                    if (remainingBytes == 0) return -1;
                    // Example: expected 100, read 90 so far, request 50, so the request is capped
                    // to 10.
                    byteCount = Math.min(byteCount, remainingBytes);
                }
            }

            read = delegate.read(sink, byteCount);
            if (read != -1) bytesRead += read;

            // Throws on end of stream before the expected length is reached, or whenever the total
            // exceeds it.
            if (bytesRead < expectedLength && read == -1 || bytesRead > expectedLength) {
                if (read > 0 && bytesRead > expectedLength) {
                    // Split off the bytes that went past the expected length.
                    long off = (bytesRead - expectedLength);
                    Buffer2 extra = new Buffer2();
                    extra.copyAll(sink);
                    Buffer2 extraRead = extra;
                    sink.moveTo(extraRead, sink.size - off);
                    extraRead.clear();
                }
                // The message includes both the expected length and the actual count read.
                String message = StringBuilders.valueBetween(expectedLength, "expected ", " bytes but got ")
                        .append(this.bytesRead).toString();
                throw new IOException(message);
            }

            return read;
        } catch (Throwable thrown) {
            // Any failure, including the IOException above, is rethrown unchanged through
            // sneakyThrow because read declares no checked exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
