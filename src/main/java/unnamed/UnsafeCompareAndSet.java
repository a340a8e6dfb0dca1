package unnamed;

import sun.misc.Unsafe;

public final class UnsafeCompareAndSet {
    // retries while the field still holds the expected value, so spurious failures do not count
    public static boolean compareAndSetField(Unsafe unsafe, FieldHolder fieldHolder, long offset, Object expected, Object update) {
        do {
            if (unsafe.compareAndSwapObject(fieldHolder, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(fieldHolder, offset) == expected);
        return false;
    }
}
