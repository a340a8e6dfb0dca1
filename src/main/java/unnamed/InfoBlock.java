package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A feed block that holds inner items. A block is not changed in place: withItems gives a new
 * block of the same kind holding the given items.
 */
public interface InfoBlock extends ViewObject {
    List<Object> getItems();

    InfoBlock withItems(ArrayList items);
}
