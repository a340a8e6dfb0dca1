/*
 * Wraps a LinkedHashSet, so items stay unique and keep insertion order.
 */
package unnamed;

import java.util.LinkedHashSet;

public final class OrderedItemSet
{
    public final LinkedHashSet items;
    
    public OrderedItemSet() {
        this.items = new LinkedHashSet();
    }
}
