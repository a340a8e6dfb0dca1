/*
 * Writer contract for typed values keyed by a field descriptor. Each method returns a writer so
 * calls can chain, and any of them may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeBoolean(ValueSink field, boolean value) throws IOException;

    ValueWriter writeDouble(ValueSink field, double value) throws IOException;

    ValueWriter writeInt(ValueSink field, int value) throws IOException;

    ValueWriter writeLong(ValueSink field, long value) throws IOException;

    ValueWriter writeObject(ValueSink field, Object value) throws IOException;
}
