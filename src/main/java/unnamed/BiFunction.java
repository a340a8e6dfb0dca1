/*
 * Generic contract for a function of two arguments returning a result of type R.
 */
package unnamed;

public interface BiFunction<T1, T2, R> {
    R apply(T1 t1, T2 t2);
}
