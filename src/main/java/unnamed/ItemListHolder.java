/*
 * Holds a mutable list of Task2 items, empty at creation, that callers change directly.
 */
package unnamed;

import java.util.ArrayList;

public final class ItemListHolder {
    public final ArrayList<Task2> items = new ArrayList<>();
}
