package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Feed block whose equality and hash follow items. withItems builds a new block and leaves this
 * one unchanged.
 */
public final class HorizontalBannerContent implements InfoBlock {
    public List items;

    @Override
    public final InfoBlock withItems(ArrayList items) {
        HorizontalBannerContent block = new HorizontalBannerContent();
        block.items = items;
        return block;
    }

    @Override
    public final List<Object> getItems() {
        return items;
    }

    @Override
    public final boolean equals(Object o) {
        return this == o || o instanceof HorizontalBannerContent && items.equals(((HorizontalBannerContent) o).items);
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalBannerBlockVO(items=" + items + ")";
    }
}
