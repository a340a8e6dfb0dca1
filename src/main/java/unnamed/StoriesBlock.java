package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed block whose equality and hash follow items. withItems builds a new block and leaves this
 * one unchanged.
 */
public final class StoriesBlock implements InfoBlock {
    public List items;

    @Override
    public final InfoBlock withItems(ArrayList items) {
        StoriesBlock block = new StoriesBlock();
        block.items = items;
        return block;
    }

    @Override
    public final List<Object> getItems() {
        return items;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof StoriesBlock && items.equals(((StoriesBlock) o).items);
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "StoriesBlockVO(items=" + items + ")";
    }
}
