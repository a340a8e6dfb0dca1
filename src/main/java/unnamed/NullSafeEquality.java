/*
 * Null-tolerant equality: identical references, including two nulls, are equal. Otherwise a
 * non-null first argument decides through equals.
 */
package unnamed;

public final class NullSafeEquality {
  public static boolean areEqual(Object first, Object second) {
    if (first == second) {
      return true;
    }
    return first != null && first.equals(second);
  }
}
