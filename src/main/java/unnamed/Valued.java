/*
 * ValueSource subtype that exposes its current value through getValue.
 */
package unnamed;

public interface Valued<T> extends ValueSource<T> {

    T getValue();
}
