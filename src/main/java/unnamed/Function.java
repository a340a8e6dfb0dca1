/*
 * Generic single-method mapping from an input of type T to a result R.
 */
package unnamed;

public interface Function<T, R> {
    R apply(T t);
}
