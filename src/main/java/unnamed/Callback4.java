/*
 * Receives the result of an asynchronous operation: a value or the failure.
 */
package unnamed;

public interface Callback4<V> {
    void onSuccess(V v);

    void onFailure(Throwable th);
}
