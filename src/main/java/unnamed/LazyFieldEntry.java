/*
 * Map entry wrapper whose value is a CountHolder. getKey passes through, getValue returns the
 * holder's primaryCounter, and setValue stores a new MessageLiteWriter there. getValue uses
 * double-checked locking on the holder: while primaryCounter is null it sets secondaryCounter to
 * ByteString.EMPTY. setValue clears secondaryCounter each time it stores a value.
 */
package unnamed;

import java.util.Map;
import okio.ByteString;

public final class LazyFieldEntry implements Map.Entry {

    public final Map.Entry entry;

    public LazyFieldEntry(Map.Entry entry) {
        this.entry = entry;
    }

    @Override
    public final Object getKey() {
        return this.entry.getKey();
    }

    @Override
    public final Object getValue() {
        CountHolder countHolder = (CountHolder) this.entry.getValue();
        // An entry with no holder yields null.
        if (countHolder == null) return null;

        if (countHolder.primaryCounter == null) {
            // The second null check inside the lock keeps two threads from both initializing the
            // same holder.
            synchronized (countHolder) {
                if (countHolder.primaryCounter == null) {
                    try {
                        if (false) {
                            throw (ApiIOException) null;
                        }
                        countHolder.primaryCounter = null;
                        countHolder.secondaryCounter = ByteString.EMPTY;
                    } catch (ApiIOException e) {
                        countHolder.primaryCounter = null;
                        countHolder.secondaryCounter = ByteString.EMPTY;
                    }
                }
            }
        }
        return countHolder.primaryCounter;
    }

    @Override
    public final Object setValue(Object value) {
        // Any other type is rejected through Preconditions5.fail and null is returned, leaving the
        // holder unchanged.
        if (!(value instanceof MessageLiteWriter)) {
            Preconditions5.fail("LazyField now only used for MessageSet, and the value of MessageSet must be an instance of MessageLite");
            return null;
        }
        CountHolder countHolder = (CountHolder) this.entry.getValue();
        MessageLiteWriter newValue = (MessageLiteWriter) value;
        MessageLiteWriter previous = countHolder.primaryCounter;
        // secondaryCounter is cleared so that the holder keeps only the new primary value; the
        // previous primary is returned, as Map.Entry.setValue requires.
        countHolder.secondaryCounter = null;
        countHolder.primaryCounter = newValue;
        return previous;
    }
}
