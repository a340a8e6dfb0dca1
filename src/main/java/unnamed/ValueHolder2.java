/*
 * Generic contract that exposes one value of type T through getValue.
 */
package unnamed;

public interface ValueHolder2<T> {

    T getValue();
}
