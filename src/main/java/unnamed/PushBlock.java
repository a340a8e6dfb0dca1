/*
 * withItems returns a new PushBlock holding the given list and leaves this one unchanged. equals
 * and hashCode depend only on items, so two blocks with equal lists are equal.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class PushBlock
  implements InfoBlock {
  public List items;

  @Override
  public final InfoBlock withItems(ArrayList items) {
    var block = new PushBlock();
    block.items = items;
    return block;
  }

  @Override
  public final List<Object> getItems() {
    return this.items;
  }

  @Override
  public final boolean equals(Object obj) {
    return this == obj || obj instanceof PushBlock
        && this.items.equals(((PushBlock) obj).items);
  }

  @Override
  public final int hashCode() {
    return this.items.hashCode();
  }

  @Override
  public final String toString() {
    return "PushBlockVO(items=" + this.items + ")";
  }
}
