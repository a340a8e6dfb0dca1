/*
 * A callback that receives a single typed result.
 */
package unnamed;

public interface ResultCallback4<T> {
    void onResult(T t);
}
