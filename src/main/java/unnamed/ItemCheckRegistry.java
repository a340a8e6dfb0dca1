/*
 * Looks up the checked flag of a touch item by id in a sequence's item list.
 */
package unnamed;

import java.util.List;

public final class ItemCheckRegistry {
    public final TouchSequence sequence;
    public final LongKeyedMap<TouchPointerData> itemsById;

    /**
     * Scans the list linearly from index 0 and stops at the first item whose id matches p1 under
     * PointerIdHelper.pointerIdsEqual. No match, or an empty list, gives false. For example, with
     * ids [3, 7], p1 = 7 returns the flag of item 7, and p1 = 9 returns false.
     */
    public final boolean isChecked(long p1) {
        List<TouchItem> stepData = this.sequence.items;
        int size = stepData.size();
        int i = 0;
        TouchItem item;
        while (true) {
            if (i >= size) {
                item = null;
                break;
            }
            item = stepData.get(i);
            if (PointerIdHelper.pointerIdsEqual(item.id, p1)) {
                break;
            }
            i++;
        }
        if (item != null) {
            return item.checked;
        }
        return false;
    }

    public ItemCheckRegistry(LongKeyedMap<TouchPointerData> sparseArray, TouchSequence touchSequence) {
        itemsById = sparseArray;
        sequence = touchSequence;
    }
}
