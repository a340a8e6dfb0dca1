/*
 * An item-list value object: two instances are equal when their items lists are equal, and
 * hashCode and toString are derived from that list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class InfoBlockVo implements InfoBlock {
    public List items;

    /**
     * Returns a new instance holding the given list instead of changing this one; the list is
     * stored as passed, not copied.
     */
    @Override // unnamed.InfoBlock
    public final InfoBlock withItems(ArrayList items) {
        InfoBlockVo infoBlockVo = new InfoBlockVo();
        infoBlockVo.items = items;
        return infoBlockVo;
    }

    @Override
    public final List<Object> getItems() {
        return this.items;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof InfoBlockVo) {
                InfoBlockVo infoBlockVo = (InfoBlockVo) obj;
                if (this.items.equals(infoBlockVo.items)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * items must be set before equals, hashCode or toString runs, because each of them
     * dereferences it.
     */
    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public final String toString() {
        return "InfoBlockVO(items=" + this.items + ")";
    }
}
