/*
 * Provides EMPTY, a single shared zero-length int array created during static initialization.
 */
package unnamed;

public final class EmptyIntArrayHolder {
  public static final int[] EMPTY;
  static {
    new IntHashSet(0);
    EMPTY = new int[0];
  }
}
