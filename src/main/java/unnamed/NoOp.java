/*
 * Holds one static method that has no effect.
 */
package unnamed;

public final class NoOp {
    public static void doNothing() {
    }
}
