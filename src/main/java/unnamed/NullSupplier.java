/*
 * A ValueSource whose get returns null on every call.
 */
package unnamed;

public final class NullSupplier implements ValueSource {
  @Override
  public Object get() {
    return null;
  }
}
