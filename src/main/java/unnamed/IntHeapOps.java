package unnamed;

import androidx.collection.IntList;

/**
 * Operations on an int list packed as a binary max-heap, plus a message info provider that supports no class.
 *
 * Provides {@code offer} and {@code poll} operations in {@code O(log n)} time.
 */
public final class IntHeapOps implements MessageInfoProvider {

    /**
     * Inserts by sifting up. The duplicate check looks only at the root and the last slot, so a
     * copy held elsewhere is added again.
     */
    public static final void offer(IntList list, int key) {
        if (list.size != 0) {
            if (list.get(0) == key || list.get(list.size - 1) == key) {
                // key is already at the top or at the end
                return;
            }
        }

        int i = list.size;
        list.add(key); // Grows the list; the slot is overwritten below
        while (i > 0) {
            // Parent index is (i + 1) / 2 - 1; e.g. i = 5 gives p = 2.
            int p = (i + 1) >>> 1;
            p--;

            int ep = list.get(p);
            if (key > ep) {
                list.set(i, ep);
                i = p;
            } else {
                break;
            }
        }
        // key goes into the hole left after smaller parents moved down.
        list.set(i, key);
    }

    // Removes every copy of the top value and returns that value.
    public static final int poll(IntList list) {
        int ret = list.get(0);
        // Each pass moves the last element to the root and sifts it down. It repeats while the
        // root still equals ret, so scattered copies all leave.
        while (list.size != 0 && list.get(0) == ret) {
            if (list.size == 0) {
                CollectionErrors.throwNoSuchElementException("IntList is empty.");
                return 0;
            }

            int x = list.content[list.size - 1];
            list.set(0, x);
            list.removeAt(list.size - 1);

            int cur = list.size;
            int k = 0;
            // Only indices below size / 2 have a left child.
            int half = cur >>> 1;
            while (k < half) {
                int ke = list.get(k);
                int l = (k + 1) * 2;
                // Left child is 2k + 1; e.g. k = 2 gives l = 5 and r = 6.
                l--;

                int le = list.get(l);
                int r = l + 1;
                if (r < cur) {
                    int re = list.get(r);
                    if (re > le) {
                        le = re;
                        l = r;
                    }

                    if (le > ke) {
                        list.set(k, le);
                        list.set(l, ke);
                        k = l;
                    } else {
                        break;
                    }
                } else if (le > ke) {
                    list.set(k, le);
                    list.set(l, ke);
                    k = l;
                } else {
                    break;
                }
            }
        }
        return ret;
    }


    @Override
    public boolean isSupported(Class c) {
        // No class is supported, so messageInfoFor must never be reached.
        return false;
    }

    @Override
    public MessageInfoSource messageInfoFor(Class c) {
        throw new IllegalStateException("This should never be called.");
    }
}
