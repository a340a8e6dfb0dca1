/*
 * Read-only counters of errors, loaded and total items, plus an Entry that pairs an item with its
 * count.
 */
package unnamed;

public interface ItemCounts {
    int getErrors();

    int getLoaded();

    int getTotal();

    /**
     * Immutable pair; both fields are set once in the constructor.
     */
    final class Entry {
        public final ItemSource.Item item;
        public final int count;

        public Entry(ItemSource.Item item, int count) {
            this.item = item;
            this.count = count;
        }
    }
}
