/*
 * Adapts a java.io.InputStream to ByteSource2. read pulls bytes straight into the writable tail
 * segment of a Buffer2 after checking the Timeout, and close closes the stream. Each read fills at
 * most the free room of one segment, so a caller who wants more must loop.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import okio.Okio;
import okio.Timeout;

public final class InputStreamSource implements ByteSource2 {
    public final InputStream input;
    public final Timeout timeout;

    public InputStreamSource(InputStream input, Timeout timeout) {
        this.input = input;
        this.timeout = timeout;
    }

    @Override
    public final void close() {
        try {
            this.input.close();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final long read(Buffer2 sink, long byteCount) {
        try {
            // A zero request returns 0 at once, without checking the timeout or touching the
            // stream; a negative one goes to the failure branch.
            boolean zeroBytes = byteCount == 0L;
            if (!zeroBytes) {
                if (byteCount >= 0L) {
                    try {
                        // The deadline is checked only before the read, so it does not cut short a
                        // stream read that blocks.
                        this.timeout.throwIfReached();
                        BufferSegment tail = sink.writableSegment(1);
                        // Copies no more than the free room in the 8192-byte tail: with limit 8000
                        // and byteCount 1000, at most 192 bytes are read.
                        int maxToCopy = (int)Math.min(byteCount, (long)(8192 - tail.limit));
                        int bytesRead = this.input.read(tail.data, tail.limit, maxToCopy);
                        if (bytesRead == -1) {
                            // At end of stream, a tail holding no unread bytes (pos equals limit)
                            // is unlinked from the buffer and returned to the pool, so no empty
                            // segment stays behind.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }

                            return -1L;
                        } else {
                            // Segment limit and buffer size grow by the same count, keeping the
                            // two in step.
                            tail.limit += bytesRead;
                            sink.size += (long)bytesRead;
                            return (long)bytesRead;
                        }
                    } catch (AssertionError error) {
                        // Only that Android getsockname AssertionError becomes an IOException; any
                        // other AssertionError propagates as is.
                        if (Okio.isAndroidGetsocknameError(error)) {
                            throw (Throwable)(new IOException((Throwable)error));
                        } else {
                            throw (Throwable)error;
                        }
                    }
                } else {
                    ArgumentErrors.fail(NumberStrings.withPrefix(byteCount, "byteCount < 0: "));
                    return 0L;
                }
            } else {
                return 0L;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final String toString() {
        return "source(" + this.input + ')';
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
