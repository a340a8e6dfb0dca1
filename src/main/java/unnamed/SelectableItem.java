/*
 * An item that binds SelectionData; by default it does not retry, is not cancelable and is
 * enabled.
 */
package unnamed;

public interface SelectableItem extends PresentationItem {
    void bindItem(SelectionData data);

    default boolean shouldRetry() {
        return false;
    }

    default boolean isCancelable() {
        return false;
    }

    default boolean isEnabled() {
        return true;
    }
}
