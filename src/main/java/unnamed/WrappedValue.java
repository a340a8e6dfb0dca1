/*
 * Stores a value with an integer kind and passes the second constructor argument to the base
 * class.
 */
package unnamed;

public final class WrappedValue<T> extends ValueWrapperBase<T> {
    public final T value;
    public final int kind;

    public WrappedValue(int i, int i2, Object obj) {
        super(i2);
        this.value = (T) obj;
        this.kind = i;
    }
}
