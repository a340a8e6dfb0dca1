/*
 * Compare-and-set on a PendingFuture's Node field at an offset: retries while the field still
 * holds expected, returning false once it changes.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeFieldUtil {
    public static boolean compareAndSetField(Unsafe unsafe, PendingFuture future, long offset, PendingFuture.Node expected, PendingFuture.Node update) {
        do {
            if (unsafe.compareAndSwapObject(future, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(future, offset) == expected);
        return false;
    }
}
