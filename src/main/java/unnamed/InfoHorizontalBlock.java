/*
 * Value-style block that wraps a list of items. withItems returns a new block around the given
 * list and leaves this one unchanged. Equality, hashing and the string form all come from the list
 * alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InfoHorizontalBlock implements InfoBlock {
    public List items;

    @Override
    public final InfoBlock withItems(ArrayList items) {
        InfoHorizontalBlock block = new InfoHorizontalBlock();
        block.items = items;
        return block;
    }

    @Override
    public final List<Object> getItems() {
        return this.items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfoHorizontalBlock)) {
            return false;
        }
        InfoHorizontalBlock infoHorizontalBlock = (InfoHorizontalBlock) other;
        // Assumes items is non-null; a block that was never given items fails here.
        return this.items.equals(infoHorizontalBlock.items);
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "InfoHorizontalBlockVO(items=" + this.items + ")";
    }
}
