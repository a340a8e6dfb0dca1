/*
 * Throws an IllegalStateException with no message; the method never returns normally.
 */
package unnamed;

public final class ThrowHelper {
    public static void throwIllegalState() {
        throw new IllegalStateException();
    }
}
