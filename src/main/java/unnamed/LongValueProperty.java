/*
 * Maps untyped Object access onto a long: getValue boxes the long, and setValue narrows any Number
 * via longValue.
 */
package unnamed;

public interface LongValueProperty extends ValueHolder2, ValueAccessor {
    @Override
    default Object getValue() {
        return getLongValue();
    }

    @Override
    default void setValue(Object value) {
        setLongValue(((Number) value).longValue());
    }

    long getLongValue();

    void setLongValue(long value);
}
