/*
 * Type provider that wraps an InputSourceType built from the given int in a lazy value and returns
 * that value's type field.
 */
package unnamed;

public final class LazyIntSupplier implements TypeProvider {

  public final LazyValue lazyValue;

  public LazyIntSupplier(int i, InputSources.Variant variant) {
    this.lazyValue = Lazies.of(new InputSourceType(i));
  }

  @Override
  public final int getType() {
    return ((InputSourceType) this.lazyValue.getValue()).type;
  }
}
