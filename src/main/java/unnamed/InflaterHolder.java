/*
 * Owns a raw-deflate Inflater, with no zlib header or checksum, and frees its native memory on
 * close.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Inflater;

public final class InflaterHolder implements Closeable {
    public final Inflater inflater;

    @Override
    public final void close() {
        this.inflater.end();
    }

    public InflaterHolder() {
        this.inflater = new Inflater(true);
    }

}
