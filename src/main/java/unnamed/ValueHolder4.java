/*
 * Mutable box holding one value that can be read and replaced in place.
 */
package unnamed;

public final class ValueHolder4 {
    public Object value;

    public ValueHolder4(Object value) {
        this.value = value;
    }
}
