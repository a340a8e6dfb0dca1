/*
 * Compare-and-swap of a Node field of a FieldHolder at a raw offset, retried while the field still
 * holds the expected node.
 */
package unnamed;

import sun.misc.Unsafe;

public final class CasHelper {
    public static boolean casWithRetry(Unsafe u, FieldHolder holder, long offset, FieldHolder.Node expected, FieldHolder.Node update) {
        boolean success = u.compareAndSwapObject(holder, offset, expected, update);
        if (success) {
            return true;
        } else {
            // Returns false as soon as any other node is seen in the field.
            while (u.getObject(holder, offset) == expected) {
                success = u.compareAndSwapObject(holder, offset, expected, update);
                if (success) {
                    return true;
                }
            }

            return false;
        }
    }
}
