/*
 * Item that can be reset; the default reset does nothing.
 */
package unnamed;

public interface ResettableItem {
    default void reset() {
    }
}
