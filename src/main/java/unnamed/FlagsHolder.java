/*
 * Keeps bit flags in an atomic integer. hasFlag tests for any of the given bits, and addFlag
 * retries compareAndSet until the OR is stored or the bits are seen as set.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class FlagsHolder implements Flaggable {
    public final FlagsInteger flags = new FlagsInteger(0);

    public final boolean hasFlag(int i) {
        return (this.flags.get() & i) != 0;
    }

    public final void addFlag(int i) {
        AtomicInteger current;
        int value;
        do {
            current = this.flags;
            value = current.get();
            // Any overlap counts as set: for example, flags 0b01 with i 0b11 return with the flags
            // unchanged.
            if ((value & i) != 0) {
                return;
            }
        } while (!current.compareAndSet(value, value | i));
    }
}
