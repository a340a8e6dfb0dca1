/*
 * Closeable byte source that reads into a Buffer2 and exposes an xwb timeout.
 */
package unnamed;

import java.io.Closeable;

public interface ByteSource2 extends Closeable {
    long read(Buffer2 buffer, long count);

    xwb timeout();
}
