/*
 * Contract for a closeable, flushable sink: write2 takes byteCount bytes from a Buffer2, and
 * timeout returns an okio Timeout.
 */
package unnamed;

import java.io.Closeable;
import java.io.Flushable;
import okio.Timeout;

public interface BufferedSink extends Closeable, Flushable {
    @Override
    void close();

    @Override
    void flush();

    void write2(Buffer2 source, long byteCount);

    Timeout timeout();
}
