/*
 * Generic contract for an object that yields a value of type T on request.
 */
package unnamed;

public interface ValueSupplier2<T> {
    T supply();
}
