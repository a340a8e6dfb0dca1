/*
 * Wraps a stream and tracks whether it has reached its end, so available() reports either a large
 * constant or 0.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends InputStream {
    public final InputStream delegate;
    public int remaining;

    public LimitedInputStream(InputStream delegate) {
        this.delegate = delegate;
        // Until end of stream, available() reports 2^30 bytes no matter how much data is actually
        // left.
        this.remaining = 1073741824;
    }

    @Override
    public final int available() {
        // Returns 0 only after one of the read methods has seen -1.
        return this.remaining;
    }

    @Override
    public final void close() throws IOException {
        this.delegate.close();
    }

    @Override
    public final int read() throws IOException {
        int read = this.delegate.read();
        if (read == -1) {
            // Every read variant sets remaining to 0 when it sees -1; a non-negative count is
            // passed through and leaves remaining untouched.
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final long skip(long n) throws IOException {
        // Skipping goes straight to the wrapped stream and does not change remaining, even if it
        // reaches the end.
        return this.delegate.skip(n);
    }

    @Override
    public final int read(byte[] b) throws IOException {
        int read = this.delegate.read(b);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        int read = this.delegate.read(b, off, len);
        if (read == -1) {
            this.remaining = 0;
        }
        return read;
    }
}
