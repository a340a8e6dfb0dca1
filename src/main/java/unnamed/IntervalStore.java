/*
 * Flat store of rectangles arranged as a parent/child tree, three longs per node. addNode appends
 * a node and updates its parent's child-span field. visitNode finds a node by id and passes its
 * edges to a callback. updateDistances walks a subtree using queue as a stack and shifts every
 * matching descendant by dx/dy. nodes and queue always grow to the same capacity, and both must be
 * allocated before the first addNode.
 */
package unnamed;

import java.util.Arrays;

/**
 * Stores nodes as three longs each: packed left/top, packed right/bottom, and an info word holding
 * flags (bits 60-63), the distance to the first child (bits 50-59), the parent id (bits 25-49) and the id (bits 0-24).
 */
public final class IntervalStore {
    public long[] nodes;
    /**
     * Scratch stack for updateDistances. It grows with nodes, so it has room for one pending entry
     * per stored node.
     */
    public long[] queue;
    public int size;

    public static void addNodeDefaults(IntervalStore intervalStore, int id, int left, int top, int right, int bottom, int parentId, boolean isNew, boolean isActive, boolean isSelected, int defaultsMask) {
        // Bit 0x20 of defaultsMask makes the node a root. With parentId -1, no parent is searched
        // and the parent field stores -1 & 0x1ffffff = 0x1ffffff. The parent search otherwise
        // starts at the previous node.
        intervalStore.addNode(id, left, top, right, bottom, (defaultsMask & 32) != 0 ? -1 : parentId, isNew, isActive, isSelected, -1);
    }

    public final void addNode(int id, int left, int top, int right, int bottom, int parentId, boolean isNew, boolean isActive, boolean isSelected, int searchFrom) {
        long[] store = this.nodes;
        int start = this.size;
        int newSize = start + 3;
        this.size = newSize;
        int length = store.length;
        // The arrays grow as soon as the new node fills them exactly. For example, length 6 with
        // size 3 doubles to 12, and a zero-length array grows to 3.
        if (length <= newSize) {
            int capacity = Math.max(length * 2, newSize);
            this.nodes = Arrays.copyOf(store, capacity);
            this.queue = Arrays.copyOf(this.queue, capacity);
        }
        long[] grown = this.nodes;
        grown[start] = (long) left << 32 | top & 0xffffffffL;
        grown[start + 1] = (long) right << 32 | bottom & 0xffffffffL;
        // Bit 60 is always set on insert, and the span field starts at 0 because min(0, 1023) is
        // 0.
        long flags = (long) (isSelected ? 1 : 0) << 63 | (long) (isActive ? 1 : 0) << 62 | (long) (isNew ? 1 : 0) << 61 | 0x1000000000000000L
                | (long) Math.min(0, 1023) << 50;
        int parent = parentId & 0x1ffffff;
        grown[start + 2] = flags | (long) parent << 25 | id & 0x1ffffff;
        if (parentId >= 0) {
            if (searchFrom == -1) {
                searchFrom = start - 3;
            }
            // Record on the parent how far away its first child is.
            for (; searchFrom >= 0; searchFrom -= 3) {
                int infoIndex = searchFrom + 2;
                long info = grown[infoIndex];
                if (((int) info & 0x1ffffff) == parent) {
                    // The backward scan stops at the nearest node with the parent's id and
                    // measures the gap in nodes. A parent at index 0 gets span 1 for a child at 3,
                    // then 2 for a later child at 6. Spans above 1023 are stored as 1023.
                    int distance = (start - searchFrom) / 3;
                    long cleared = info & NodeMasks.DISTANCE_CLEARED;
                    grown[infoIndex] = (long) Math.min(distance, 1023) << 50 | cleared;
                    return;
                }
            }
        }
    }

    public final void visitNode(int intervalId, QuadFunction visitor) {
        int id = intervalId & 0x1ffffff;
        long[] store = this.nodes;
        int size = this.size;
        // Linear scan where the first node with a matching 25-bit id wins; no match means no call.
        // The store.length - 2 bound keeps inner + 2 in range.
        for (int inner = 0; inner < store.length - 2 && inner < size; inner += 3) {
            if (((int) store[inner + 2] & 0x1ffffff) == id) {
                long first = store[inner];
                inner++;
                long second = store[inner];
                // Left and right come from the high 32 bits, and top and bottom from the low 32
                // bits.
                visitor.apply((int) (first >> 32), (int) first, (int) (second >> 32), (int) second);
                return;
            }
        }
    }

    /**
     * root uses the info layout: bits 0-24 hold the parent id whose children move, bits 25-49 the
     * index where scanning starts, and bits 50-59 the span in nodes.
     */
    public final void updateDistances(long root, int dx, int dy) {
        long[] store = this.nodes;
        long[] pending = this.queue;
        pending[0] = root;
        int count = 1;
        while (count > 0) {
            count--;
            long entry = pending[count];
            int parent = (int) entry & 0x1ffffff;
            int offset = (int) (entry >> 25) & 0x1ffffff;
            int distance = (int) (entry >> 50) & 0x3ff;
            // A span of 1023 means the value was capped, so scanning runs to size. For example,
            // span 2 from index 9 scans indexes 9 and 12.
            int limit = distance == 1023 ? this.size : distance * 3 + offset;
            if (offset < 0) {
                break;
            }
            for (; offset < store.length - 2 && offset < limit; offset += 3) {
                int infoIndex = offset + 2;
                long info = store[infoIndex];
                if (((int) (info >> 25) & 0x1ffffff) == parent) {
                    long first = store[offset];
                    int secondIndex = offset + 1;
                    long second = store[secondIndex];
                    // dx goes to the high halves and dy to the low halves. Each half adds in
                    // 32-bit int arithmetic, so overflow wraps without spilling into the other
                    // half.
                    store[offset] = (int) first + dy & 0xffffffffL | (long) ((int) (first >> 32) + dx) << 32;
                    store[secondIndex] = (int) second + dy & 0xffffffffL | (long) ((int) (second >> 32) + dx) << 32;
                    // Bit 63 is ORed into bit 60; this step never clears bit 60.
                    store[infoIndex] = (info >> 63 & 1L) << 60 | info;
                    // Children of this node are visited later, starting right after it.
                    if (((int) (info >> 50) & 0x3ff) > 0) {
                        // The pushed word keeps this node's id in its low bits as the next parent
                        // to match, and puts offset + 3 in bits 25-49 after masking with
                        // NodeMasks.START_CLEARED.
                        pending[count] = NodeMasks.START_CLEARED & info | (long) (offset + 3 & 0x1ffffff) << 25;
                        count++;
                    }
                }
            }
        }
    }
}
