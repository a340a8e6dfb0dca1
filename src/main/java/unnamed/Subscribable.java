/*
 * Generic type whose subscribe method takes a SingleCallback for values of T.
 */
package unnamed;

public interface Subscribable<T> {
    void subscribe(SingleCallback<? super T> callback);
}
