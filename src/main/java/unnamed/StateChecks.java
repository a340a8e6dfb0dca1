/*
 * Throws IllegalStateException with the given message and never returns normally.
 */
package unnamed;

public final class StateChecks {
    public static final void fail(String string) {
        throw new IllegalStateException(string);
    }
}
