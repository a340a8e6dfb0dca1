/*
 * Helpers that always throw, either IllegalArgumentException or IllegalStateException with the
 * given message. The Void-typed one lets a caller use the call as an expression.
 */
package unnamed;

public final class PreconditionsKt {
  public static final void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  public static final void throwIllegalState(String message) {
    throw new IllegalStateException(message);
  }

  public static final Void throwIllegalStateAsVoid(String message) {
    throw new IllegalStateException(message);
  }
}
