/*
 * Helpers that always throw IllegalArgumentException; failAsVoid's return type lets it be used as
 * an expression.
 */
package unnamed;

public final class PreconditionsKt2 {
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static final Void failAsVoid(String message) {
        throw new IllegalArgumentException(message);
    }
}
