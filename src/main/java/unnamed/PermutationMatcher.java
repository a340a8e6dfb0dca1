/*
 * Matches a list of requested StreamSpecs against the stored items by trying every one-to-one
 * assignment of items to request positions. generatePermutations enumerates the index
 * arrangements. matchPermutation accepts the first arrangement in which every request is
 * compatible with its assigned item, and returns the items reordered to match the requests.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class PermutationMatcher {
    public final ArrayList items = new ArrayList();

    // Collects every arrangement of distinct indices below i into arrayList.
    public static void generatePermutations(ArrayList arrayList, int i, int[] iArr, int i2) {
        // Once every slot is filled, a copy is stored, because later branches keep overwriting the
        // same array.
        if (i2 >= iArr.length) {
            arrayList.add((int[]) iArr.clone());
            return;
        }
        // Tries each index not already used in the slots before i2. For i = 3 this yields 6
        // arrangements, starting with [0,1,2].
        for (int i3 = 0; i3 < i; i3++) {
            boolean z = false;
            int i4 = 0;
            while (true) {
                if (i4 >= i2) {
                    break;
                } else if (i3 == iArr[i4]) {
                    z = true;
                    break;
                } else {
                    i4++;
                }
            }
            if (!z) {
                iArr[i2] = i3;
                generatePermutations(arrayList, i, iArr, i2 + 1);
            }
        }
    }

    public final void addItem(StreamSpec spec) {
        this.items.add(spec);
    }

    public final List matchPermutation(ArrayList arrayList) {
        // An empty request matches at once with an empty list, even when items are stored.
        if (arrayList.isEmpty()) {
            return new ArrayList();
        }
        // The counts must be equal; otherwise there is no match and the result is null.
        if (arrayList.size() != this.items.size()) {
            return null;
        }
        int size = this.items.size();
        ArrayList arrayList2 = new ArrayList();
        // Work grows factorially with the item count; for example, 4 items give 24 arrangements to
        // test.
        generatePermutations(arrayList2, size, new int[size], 0);
        StreamSpec[] specs = new StreamSpec[arrayList.size()];
        Iterator it = arrayList2.iterator();
        while (it.hasNext()) {
            int[] iArr = (int[]) it.next();
            boolean z = true;
            for (int i = 0; i < this.items.size(); i++) {
                if (iArr[i] < arrayList.size()) {
                    StreamSpec expected = (StreamSpec) this.items.get(i);
                    StreamSpec actual = (StreamSpec) arrayList.get(iArr[i]);
                    expected.getClass();
                    actual.getClass();
                    boolean z2 = false;
                    // A pair is compatible when the request's slot id is not above the item's and
                    // the types are equal. The modes must also agree, and DEFAULT on either side
                    // matches any mode.
                    if (actual.slot.getId() <= expected.slot.getId() && actual.type == expected.type) {
                        StreamMode mode = expected.mode;
                        StreamMode defaultMode = StreamMode.DEFAULT;
                        if (mode != defaultMode) {
                            StreamMode otherMode = actual.mode;
                            if (otherMode == defaultMode || otherMode == mode) {
                                z2 = true;
                            }
                        } else {
                            z2 = true;
                        }
                    }
                    z &= z2;
                    // The first incompatible pair abandons this arrangement. specs may still hold
                    // entries from that attempt, but a full success overwrites every position.
                    if (!z) {
                        break;
                    }
                    specs[iArr[i]] = (StreamSpec) this.items.get(i);
                }
            }
            if (z) {
                // The returned list is fixed-size and backed by the specs array.
                return Arrays.asList(specs);
            }
        }
        // Reached only when no arrangement fits.
        return null;
    }
}
