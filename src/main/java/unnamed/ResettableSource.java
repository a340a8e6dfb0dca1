/*
 * A generic source with a get() accessor and a reset() operation.
 */
package unnamed;

public interface ResettableSource<T> {
    T get();

    void reset();
}
