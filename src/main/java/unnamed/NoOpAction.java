/*
 * Holds one static method, doNothing, whose body is empty.
 */
package unnamed;

public final class NoOpAction {
    public static void doNothing() {
    }
}
