/*
 * Copies len bytes from a ChunkSource.Input into the shared buffer at position offset[0], then
 * advances that position so the next call appends after it.
 */
package unnamed;

import java.io.IOException;

public final class BufferReader implements ChunkSource.Consumer {
    public final byte[] buffer;
    public final int[] offset;

    public BufferReader(byte[] buffer, int[] offset) {
        this.buffer = buffer;
        this.offset = offset;
    }

    @Override
    public final void readInto(ChunkSource.Input reader, int len) throws IOException {
        final int[] offset = this.offset;
        try {
            reader.read(buffer, offset[0], len);
            // The offset moves only if read returns normally; the input is closed either way.
            offset[0] = offset[0] + len;
        } finally {
            reader.close();
        }
    }
}
