/*
 * Holds a list of carousel items as an info block; withItems builds a new block instead of
 * changing this one, and equality, hash and string form all depend on that list alone.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Carousel block VO
 */
public final class CarouselBlock implements InfoBlock {

    public List items;

    @Override
    public final InfoBlock withItems(ArrayList items) {
        // A fresh instance is returned, so the receiver keeps its own list.
        CarouselBlock block = new CarouselBlock();

        block.items = items;

        return block;
    }

    @Override
    public final List<Object> getItems() {
        return items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CarouselBlock)) {
            return false;
        }

        CarouselBlock c = (CarouselBlock) o;

        return items.equals(c.items);
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return "CarouselBlockVO(items=" + items + ")";
    }
}
