/*
 * Name and value pair; the value is cast to T unchecked.
 */
package unnamed;

public final class NamedValue<T> {
    public final String name;
    public final T value;

    public NamedValue(String name, Object value) {
        this.name = name;
        this.value = (T) value;
    }
}
