/*
 * Generic callback that takes two values and returns nothing.
 */
package unnamed;

public interface TwoArgConsumer<T, U> {
    void accept(T t, U u);
}
