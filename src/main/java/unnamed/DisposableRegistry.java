/*
 * Holds disposables in a SwissHashMap and, on dispose, scans the map's slot and metadata arrays
 * directly. Each metadata long covers 8 slots with one byte per slot. A slot is read only when its
 * byte is below 128, and for a MultiValueBucket slot only the first count values are checked.
 */
package unnamed;

public final class DisposableRegistry implements Disposer {

    public final SwissHashMap<Object, Object> disposables = new SwissHashMap<>();

    public boolean disposing;

    public boolean disposed;

    public boolean enabled = true;

    // Notifies every callback held in the map, including those grouped in buckets, then clears the map.
    public void dispose() {
        SwissHashMap<Object, Object> disposables = this.disposables;
        Object[] slots = disposables.slots;
        long[] metadata = disposables.metadata;
        // With fewer than two metadata longs, lastGroup is negative, so no slot is scanned and
        // only the reset at the end runs.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int groupIndex = 0;

            while (true) {
                long group = metadata[groupIndex];
                // Skips groups that have no occupied slot.
                if ((~group << 7 & group & -9187201950435737472L) != -9187201950435737472L) {
                    // This evaluates to 8 for every group before the last and to 7 for the last
                    // group: at groupIndex == lastGroup the difference is 0, ~0 is -1, and -1 >>>
                    // 31 is 1. With 3 metadata longs, group 0 scans slots 0-7 and group 1 scans
                    // slots 8-14, after which the loop ends.
                    int slotCount = 8 - (~(groupIndex - lastGroup) >>> 31);

                    for (int slotIndex = 0; slotIndex < slotCount; ++slotIndex) {
                        if ((group & 255L) < 128L) {
                            Object slotObj = slots[(groupIndex << 3) + slotIndex];
                            if (slotObj instanceof MultiValueBucket) {
                                ValueBucket bucket = (MultiValueBucket) slotObj;
                                Object[] values = bucket.values;
                                int count = bucket.count;

                                for (int valueIndex = 0; valueIndex < count; ++valueIndex) {
                                    Object value = values[valueIndex];
                                    if (value instanceof ResultCallback9) {
                                        ((ResultCallback9) value).onComplete();
                                    }
                                }
                            } else if (slotObj instanceof ResultCallback9) {
                                ((ResultCallback9) slotObj).onComplete();
                            }
                        }

                        group >>= 8;
                    }

                    if (slotCount != 8) {
                        break;
                    }
                }

                if (groupIndex == lastGroup) {
                    break;
                }

                ++groupIndex;
            }
        }

        disposables.resetSlots();
    }
}
