/*
 * Serves an in-memory byte array to Android media APIs through MediaDataSource, so a player or
 * extractor can read directly from memory.
 */
package unnamed;

import android.media.MediaDataSource;

public final class ByteArrayMediaDataSource extends MediaDataSource {

    public ByteArrayMediaDataSource(byte[] bytes) {
        this.data = bytes;
    }

    @Override
    public final void close() {
    }

    @Override
    public final long getSize() {
        return (long) data.length;
    }

    @Override
    public final int readAt(long position, byte[] buffer, int offset, int requested) {
        // Reads that start at or past the end return -1, the MediaDataSource end-of-stream signal.
        if (position >= ((long)(data.length))) {
            return -1;
        }
        // Reads that run past the end are clipped: with 10 bytes, position 8 and 4 requested, only
        // 2 bytes are copied and 2 is returned.
        if (position + ((long)(requested)) > ((long)(data.length))) {
            requested = (int)(((long)(data.length)) - position);
        }
        System.arraycopy(data, (int)(position), buffer, offset, requested);
        return requested;
    }

    public final byte[] data;
}
