/*
 * Wraps a DataSink so that an IOException from write, flush or close is caught instead of
 * propagated: the failed flag is set and the exception goes to onError. Once failed, writes no
 * longer reach the delegate, while flush, close and timeout still do.
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.Timeout;

public final class SilentFailingSink implements DataSink {
    public final DataSink delegate;
    /**
     * Set by any caught IOException; nothing in this class clears it.
     */
    public boolean failed;
    public final ErrorFlagSetter onError;

    public SilentFailingSink(DataSink dataSink, ErrorFlagSetter errorFlagSetter) {
        this.delegate = dataSink;
        this.onError = errorFlagSetter;
    }

    @Override
    public final void close() {
        try {
            // the delegate may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            this.delegate.close();
        } catch (IOException e) {
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final void flush() {
        try {
            // the delegate may throw IOException without declaring it
            if (false) {
                throw (IOException) null;
            }
            this.delegate.flush();
        } catch (IOException e) {
            // A flush or close that fails after an earlier failure calls onError again, so the
            // callback can run more than once.
            this.failed = true;
            this.onError.invoke(e);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.delegate.timeout();
    }

    @Override
    public final void write(Buffer buffer, long j) {
        if (!this.failed) {
            try {
                // the delegate may throw IOException without declaring it
                if (false) {
                    throw (IOException) null;
                }
                this.delegate.write(buffer, j);
                return;
            } catch (IOException e) {
                this.failed = true;
                this.onError.invoke(e);
                return;
            }
        }
        // After a failure the bytes are skipped rather than written, so the caller's buffer is
        // still drained: write(buffer, 10) removes 10 bytes and sends nothing.
        buffer.skip(j);
    }
}
