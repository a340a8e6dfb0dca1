/*
 * Holds one ItemInfo as its source, set once at construction.
 */
package unnamed;

public final class SourceHolder {
    public final ItemInfo source;

    public SourceHolder(ItemInfo source) {
        this.source = source;
    }
}
