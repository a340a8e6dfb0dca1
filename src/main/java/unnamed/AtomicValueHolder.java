/*
 * Holds one volatile reference and changes it atomically through Unsafe at a field offset resolved
 * once when the class loads. compareAndSet and getAndSet are the atomic paths, and setValue is a
 * plain volatile write. After each change the mutator compares the mode with the default
 * singleton, and that branch leaves both the stored value and the result unchanged.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import sun.misc.Unsafe;

public final class AtomicValueHolder<T> {
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final AtomicReferenceFieldUpdater<AtomicValueHolder<?>, Object> VALUE_UPDATER = (AtomicReferenceFieldUpdater) AtomicReferenceFieldUpdater.newUpdater(AtomicValueHolder.class, Object.class, "b");
    /**
     * Resolved in the static block below; if the field lookup throws, class initialization fails
     * with that original throwable.
     */
    public static final long VALUE_OFFSET;
    public final SingletonBase mode;
    // looked up by name through the updater and Unsafe
    public volatile T b;

    static {
        try {
            VALUE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(AtomicValueHolder.class.getDeclaredField("b"));
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    public AtomicValueHolder(T initialValue, SingletonBase singletonBase) {
        this.mode = singletonBase;
        this.b = initialValue;
    }

    /**
     * Returns true only when this call replaced expected with newValue, and the comparison is by
     * reference, not equals. Example: while holding A, compareAndSet(A, B) stores B and returns
     * true. compareAndSet(C, B) fails the swap, rereads A, sees that A != C and returns false.
     */
    public final boolean compareAndSet(T expected, T newValue) {
        boolean swapped;
        while (true) {
            VALUE_UPDATER.getClass();
            Unsafe unsafe = UnsafeAccess.UNSAFE;
            if (unsafe.compareAndSwapObject(this, VALUE_OFFSET, expected, newValue)) {
                swapped = true;
                break;
            }
            // retry only while the current value still equals the expected one
            if (unsafe.getObjectVolatile(this, VALUE_OFFSET) != expected) {
                swapped = false;
                break;
            }
        }
        if (swapped) {
            SingletonBase defaultMode = SingletonBase.Default.INSTANCE;
            SingletonBase singletonBase = this.mode;
            if (singletonBase != defaultMode) {
                Objects.toString(expected);
                Objects.toString(newValue);
                singletonBase.getClass();
            }
        }
        return swapped;
    }

    @SuppressWarnings("unchecked")
    public final T getAndSet(T newValue) {
        VALUE_UPDATER.getClass();
        // Swaps in newValue atomically and returns the reference it replaced.
        Object previous = UnsafeAccess.UNSAFE.getAndSetObject(this, VALUE_OFFSET, newValue);
        SingletonBase defaultMode = SingletonBase.Default.INSTANCE;
        SingletonBase singletonBase = this.mode;
        if (singletonBase != defaultMode) {
            Objects.toString(newValue);
            Objects.toString(previous);
            singletonBase.getClass();
        }
        return (T) previous;
    }

    public final void setValue(T t) {
        this.b = t;
        SingletonBase singletonBase = this.mode;
        if (singletonBase != SingletonBase.Default.INSTANCE) {
            Objects.toString(t);
            singletonBase.getClass();
        }
    }

    @Override
    public final String toString() {
        return String.valueOf(this.b);
    }

    /**
     * Throws any throwable unchecked. The declared RuntimeException return type lets callers write
     * throw rethrow(t), so the compiler treats that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
