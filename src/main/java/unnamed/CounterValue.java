/*
 * Wraps a single long value, with one native shared counter held statically beside it.
 */
package unnamed;

import androidx.datastore.core.NativeSharedCounter;

public final class CounterValue {
    public static final NativeSharedCounter SHARED_COUNTER = new NativeSharedCounter();
    public final long value;

    public CounterValue(long value) {
        this.value = value;
    }
}
