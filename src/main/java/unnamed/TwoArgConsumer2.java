/*
 * A callback that takes two values, possibly of different types, and returns nothing.
 */
package unnamed;

public interface TwoArgConsumer2<T, U> {
    void accept(T first, U second);
}
