/*
 * Single-method function contract that maps an input of type T to a U.
 */
package unnamed;

public interface ValueMapper2<T, U> {
   U apply(T input);
}
