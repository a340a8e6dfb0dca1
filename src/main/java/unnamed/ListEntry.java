/*
 * Entry that knows its index and the list it belongs to, with optional prev and next links.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListEntry implements StateCheck {
    public final List<ListEntry> siblings;
    public final int index;

    public EntryLink prev;
    public EntryLink next;

    public ListEntry(ArrayList siblings, int index) {
        this.index = index;
        this.siblings = siblings;
        prev = null;
        next = null;
    }

    @Override
    public final boolean isListed() {
        // contains relies on equals, which this class does not override, so membership is checked
        // by identity.
        return siblings.contains(this);
    }
}
