/*
 * Stores long keys with values in one open-addressed table. Each slot has a control byte in ctrl,
 * and lookups read eight of these bytes at a time. A key's hash yields a 7-bit tag, kept in the
 * control byte, and a probe start. get, containsKey and put scan groups from that start, compare
 * keys only in slots whose byte matches the tag, and stop at a group holding an empty byte. When
 * put finds no growth left, it either compacts in place or moves every entry into a larger table
 * built by allocate.
 */
package unnamed;

import com.google.common.primitives.UnsignedLongs;

// Open-addressing map from long keys to values; each control word holds eight one-byte slot states.
public final class SwissLongMap<V> {
    /**
     * Control bytes, eight per long: 0 to 127 is a full slot holding its tag, 128 is empty, 254 is
     * deleted, and 255 is the sentinel after the last slot. A final word repeats word 0, so a
     * group read past the end wraps around to slot 0.
     */
    public long[] ctrl;
    /**
     * Key of each slot, meaningful only where the control byte is full.
     */
    public long[] keys;
    public Object[] values;
    /**
     * Number of slots, also used as the index mask, so index & mask wraps probes around the table.
     */
    public int mask;
    public int size;
    /**
     * Empty slots put may still fill before it must compact or grow. Filling a deleted slot does
     * not lower it.
     */
    public int growthLeft;

    public final boolean containsKey(long key) {
        // Mixes the key with a multiplier and an xor-shift. The low 7 bits become the tag, and the
        // bits above them pick the probe start.
        int hash = Long.hashCode(key) * -862048943;
        int spread = hash ^ hash << 16;
        int tag = spread & 0x7f;
        int mask = this.mask;
        int index = spread >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = ctrl;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[word] >>> shift;
            // Reads eight control bytes starting at index, even when they straddle two words. For
            // example, index 5 takes bytes 5 to 7 of word 0 and bytes 0 to 4 of word 1. When shift
            // is 0 the mask term is zero and keeps the next word out, because a Java long shift by
            // 64 acts as a shift by 0.
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matches = tag * 72340172838076673L ^ group;
            // Sets the high bit of each byte that may equal the tag. False hits do no harm,
            // because every candidate is checked against keys below.
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (candidates != 0L) {
                    // Takes the lowest candidate first: its trailing-zero count divided by 8 is
                    // the byte offset within the group.
                    slot = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                    if (keys[slot] != key) {
                        // Clears the lowest candidate bit to try the next matching byte.
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // An empty byte in the group ends the probe sequence.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        // The probe step grows by 8 each round, so groups start at offsets 0, 8,
                        // 24, 48 and so on from the first index.
                        index = index + step & mask;
                        break;
                    }
                    slot = -1;
                }
                return slot >= 0;
            }
        }
    }

    /**
     * Returns the first slot, from hash & mask onward, whose byte is empty or deleted, using the
     * same group reads and stepping as the lookups. Callers pass the probe part of the hash,
     * without the tag bits.
     */
    public final int findFirstEmpty(int hash) {
        int mask = this.mask;
        int index = hash & mask;
        int step = 0;
        while (true) {
            long[] control = ctrl;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            // Keeps the high bit of bytes that have the high bit set and the low bit clear. That
            // holds for 128 and 254, but not for the sentinel 255 or for any tag.
            long free = group & ~group << 7 & 0x8080808080808080L;
            if (free != 0L) {
                return index + (Long.numberOfTrailingZeros(free) >> 3) & mask;
            }
            step += 8;
            index = index + step & mask;
        }
    }

    /**
     * Uses the same probe as containsKey but returns the value of the matching slot, or null when
     * the key is absent. A key stored with a null value also gives null, so only containsKey tells
     * the two apart.
     */
    public final Object get(long key) {
        int hash = Long.hashCode(key) * -862048943;
        int spread = hash ^ hash << 16;
        int tag = spread & 0x7f;
        int mask = this.mask;
        int index = spread >>> 7 & mask;
        int step = 0;
        while (true) {
            long[] control = ctrl;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long matches = tag * 72340172838076673L ^ group;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (candidates != 0L) {
                    slot = (Long.numberOfTrailingZeros(candidates) >> 3) + index & mask;
                    if (keys[slot] != key) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    // Only byte 128 has the high bit set and bit 1 clear. A group holding one
                    // shows the key was never placed further along the path.
                    if ((group & ~group << 6 & 0x8080808080808080L) == 0L) {
                        step += 8;
                        index = index + step & mask;
                        break;
                    }
                    slot = -1;
                }
                if (slot >= 0) {
                    return values[slot];
                }
                return null;
            }
        }
    }

    /**
     * Replaces ctrl, keys and values with fresh arrays for the given capacity without moving any
     * entries, so the grow path in put saves the old arrays first. growthLeft is computed against
     * the current size, which is left as it is.
     */
    public final void allocate(int capacity) {
        int normalized;
        if (capacity > 0) {
            // Any positive request becomes at least 7 slots. Zero or less uses the shared empty
            // group and zero-length arrays.
            normalized = Math.max(7, SwissTables.normalizeCapacity(capacity));
        } else {
            normalized = 0;
        }
        mask = normalized;
        long[] control;
        if (normalized == 0) {
            control = SwissTables.emptyGroup;
        } else {
            // Allocates one byte per slot, plus the sentinel and an eight-byte mirror, rounded to
            // whole words. For example, 7 slots give 2 words and 15 slots give 3.
            control = new long[(normalized + 15 & ~7) >> 3];
            ArrayHelpers.fill(control);
        }
        ctrl = control;
        // Marks the sentinel byte right after the last slot.
        int word = normalized >> 3;
        long current = control[word];
        // For 7 slots the sentinel is byte 7, the top byte of word 0. For 15 slots it is the top
        // byte of word 1.
        long sentinel = 255L << ((normalized & 7) << 3);
        control[word] = current & ~sentinel | sentinel;
        growthLeft = SwissTables.maxSizeForCapacity(mask) - size;
        keys = new long[normalized];
        values = new Object[normalized];
    }

    /**
     * Overwrites the value when the key is already present. Otherwise it inserts the key in the
     * first empty or deleted slot on its probe path, compacting or growing first when no growth is
     * left and that slot is empty.
     */
    public final void put(long key, LongMapValue value) {
        int hash = Long.hashCode(key) * -862048943;
        int spread = hash ^ hash << 16;
        int probeHash = spread >>> 7;
        int tagBits = spread & 0x7f;
        int mask = this.mask;
        int index = probeHash & mask;
        int step = 0;
        while (true) {
            long[] control = ctrl;
            int word = index >> 3;
            int shift = (index & 7) << 3;
            long low = control[word] >>> shift;
            long group = control[word + 1] << 64 - shift & -(long) shift >> 63 | low;
            long tag = tagBits;
            long matches = group ^ tag * 72340172838076673L;
            long candidates = ~matches & matches - 72340172838076673L & 0x8080808080808080L;
            while (true) {
                int slot;
                if (candidates != 0L) {
                    slot = index + (Long.numberOfTrailingZeros(candidates) >> 3) & mask;
                    if (this.keys[slot] != key) {
                        candidates &= candidates - 1L;
                        continue;
                    }
                } else {
                    if ((~group << 6 & group & 0x8080808080808080L) == 0L) {
                        step += 8;
                        index = index + step & mask;
                        break;
                    }
                    // The key is absent, so the insertion slot is searched again from the probe
                    // start; this reuses a deleted slot that lies earlier on the path.
                    slot = findFirstEmpty(probeHash);
                    int growthCost;
                    // Reusing a deleted slot (254) needs no growth. Only filling an empty slot
                    // while growthLeft is zero forces compaction or growth.
                    if (this.growthLeft == 0 && (ctrl[slot >> 3] >> ((slot & 7) << 3) & 0xffL) != 254L) {
                        int capacity = this.mask;
                        grow: {
                            // Tables of 8 slots or fewer always grow. Larger tables compact while
                            // size*32 <= capacity*25, about 78% full: with 15 slots, up to 11
                            // entries compact and 12 grow.
                            if (capacity > 8) {
                                long currentSize = size;
                                UnsignedLongs.Companion companion = UnsignedLongs.COMPANION;
                                // Few live entries: drop deleted markers in place instead of growing.
                                if (Long.compareUnsigned(currentSize * 32L, capacity * 25L) <= 0) {
                                    long[] ctrlWords = ctrl;
                                    int cap = this.mask;
                                    long[] keyArray = this.keys;
                                    Object[] valueArray = this.values;
                                    int wordCount = cap + 7 >> 3;
                                    for (int w = 0; w < wordCount; w++) {
                                        long full = ctrlWords[w] & 0x8080808080808080L;
                                        // Per byte, full slots turn into 254, marking entries
                                        // still to be placed. Every other byte, deleted and
                                        // sentinel included, turns into 128, empty.
                                        ctrlWords[w] = 0xfefefefefefefefeL & ~full + (full >>> 7);
                                    }
                                    int lastIndex = ArrayIndices.lastIndex(ctrlWords);
                                    int beforeLast = lastIndex - 1;
                                    // Restores the sentinel that the pass above turned into 128,
                                    // then copies word 0 into the mirror word. For 15 slots these
                                    // are the top byte of word 1 and word 2.
                                    ctrlWords[beforeLast] = ctrlWords[beforeLast] & 0xffffffffffffffL | 0xff00000000000000L;
                                    ctrlWords[lastIndex] = ctrlWords[0];
                                    int pos = 0;
                                    while (pos != cap) {
                                        int posWord = pos >> 3;
                                        long posCtrl = ctrlWords[posWord];
                                        int posShift = (pos & 7) << 3;
                                        long state = posCtrl >> posShift & 0xffL;
                                        // Only bytes marked 254, the entries not yet placed, are
                                        // handled; all other bytes are skipped.
                                        if (state == 128L || state != 254L) {
                                            pos++;
                                            continue;
                                        }
                                        int movedHash = Long.hashCode(keyArray[pos]) * -862048943;
                                        int movedSpread = movedHash ^ movedHash << 16;
                                        int movedProbe = movedSpread >>> 7;
                                        int target = findFirstEmpty(movedProbe);
                                        int probeStart = movedProbe & cap;
                                        // If the new slot falls in the same probe group as the
                                        // current one, counted from the key's probe start, the
                                        // entry stays and only its tag is written back. For
                                        // example, start 3, current 5 and target 4 put both in
                                        // group 0.
                                        if ((target - probeStart & cap) / 8 == (pos - probeStart & cap) / 8) {
                                            ctrlWords[posWord] = (long) (movedSpread & 0x7f) << posShift | ctrlWords[posWord] & ~(255L << posShift);
                                            // Refreshes the mirror word from word 0, with its top
                                            // byte set to 128.
                                            ctrlWords[ctrlWords.length - 1] = ctrlWords[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                            pos++;
                                            continue;
                                        }
                                        int targetWord = target >> 3;
                                        long targetCtrl = ctrlWords[targetWord];
                                        int targetShift = (target & 7) << 3;
                                        // When the target is empty, the entry moves there and its
                                        // old slot becomes empty.
                                        if ((targetCtrl >> targetShift & 0xffL) == 128L) {
                                            ctrlWords[targetWord] = targetCtrl & ~(255L << targetShift) | (long) (movedSpread & 0x7f) << targetShift;
                                            ctrlWords[posWord] = ctrlWords[posWord] & ~(255L << posShift) | 128L << posShift;
                                            keyArray[target] = keyArray[pos];
                                            keyArray[pos] = 0L;
                                            valueArray[target] = valueArray[pos];
                                            valueArray[pos] = null;
                                        } else {
                                            // When the target still holds an unplaced entry, the
                                            // two swap, and pos-- makes the loop process the
                                            // swapped-in entry at this slot next.
                                            ctrlWords[targetWord] = (long) (movedSpread & 0x7f) << targetShift | targetCtrl & ~(255L << targetShift);
                                            long swappedKey = keyArray[target];
                                            keyArray[target] = keyArray[pos];
                                            keyArray[pos] = swappedKey;
                                            Object swappedValue = valueArray[target];
                                            valueArray[target] = valueArray[pos];
                                            valueArray[pos] = swappedValue;
                                            pos--;
                                        }
                                        ctrlWords[ctrlWords.length - 1] = ctrlWords[0] & 0xffffffffffffffL | 0x8000000000000000L;
                                        pos++;
                                    }
                                    growthCost = 1;
                                    // growthLeft is recomputed from the unchanged size, because
                                    // compaction has turned every deleted slot into an empty one.
                                    this.growthLeft = SwissTables.maxSizeForCapacity(this.mask) - size;
                                    break grow;
                                }
                            }
                            growthCost = 1;
                            // On the grow path, allocate builds the new arrays, then each full
                            // byte (below 128) of the old table is reinserted at the first free
                            // slot of its probe path. size is unchanged, so the growthLeft set by
                            // allocate already counts these entries.
                            int newCapacity = SwissTables.nextCapacity(this.mask);
                            long[] oldCtrl = ctrl;
                            long[] oldKeys = this.keys;
                            Object[] oldValues = this.values;
                            int oldCapacity = this.mask;
                            allocate(newCapacity);
                            long[] newCtrl = ctrl;
                            long[] newKeys = this.keys;
                            Object[] newValues = this.values;
                            int newMask = this.mask;
                            for (int i = 0; i < oldCapacity; i++) {
                                if ((oldCtrl[i >> 3] >> ((i & 7) << 3) & 0xffL) < 128L) {
                                    long movedKey = oldKeys[i];
                                    int keyHash = Long.hashCode(movedKey) * -862048943;
                                    int keySpread = keyHash ^ keyHash << 16;
                                    int newSlot = findFirstEmpty(keySpread >>> 7);
                                    int newWord = newSlot >> 3;
                                    int newShift = (newSlot & 7) << 3;
                                    // Writes the tag. Through the chained assignment, the same
                                    // word also goes to the mirror position when the slot lies in
                                    // the first group.
                                    newCtrl[(newSlot - 7 & newMask) + (newMask & 7) >> 3] = newCtrl[newWord] = newCtrl[newWord] & ~(255L << newShift)
                                            | (long) (keySpread & 0x7f) << newShift;
                                    newKeys[newSlot] = movedKey;
                                    newValues[newSlot] = oldValues[i];
                                }
                            }
                        }
                        // The layout has changed, so the insertion slot is searched again in the
                        // new or compacted table.
                        slot = findFirstEmpty(probeHash);
                    } else {
                        growthCost = 1;
                    }
                    size++;
                    int growth = this.growthLeft;
                    long[] current = ctrl;
                    int slotWord = slot >> 3;
                    long slotCtrl = current[slotWord];
                    int slotShift = (slot & 7) << 3;
                    // growthLeft drops by one only when the chosen slot was empty (128); reusing a
                    // deleted slot leaves it unchanged.
                    this.growthLeft = growth - ((slotCtrl >> slotShift & 0xffL) != 128L ? 0 : growthCost);
                    int capacityNow = this.mask;
                    // Writes the tag and its mirrored copy used by wrap-around group reads.
                    current[(slot - 7 & capacityNow) + (capacityNow & 7) >> 3] = current[slotWord] = slotCtrl & ~(255L << slotShift) | tag << slotShift;
                }
                // A found key reaches this line from the candidate branch and only has its value
                // replaced; size and the control bytes stay untouched.
                this.keys[slot] = key;
                this.values[slot] = value;
                return;
            }
        }
    }

    /**
     * Maps are equal when the other is a SwissLongMap of the same size and every full slot here
     * has its key in the other with an equal value. A null value requires the other to contain the
     * key with a null value.
     */
    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SwissLongMap)) {
            return false;
        }
        SwissLongMap other = (SwissLongMap) obj;
        if (other.size != size) {
            return false;
        }
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = ctrl;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // The last control group scans 7 slots and all others scan 8, since the
                    // shifted term is 1 only when group equals lastGroup. With 15 slots, ctrl has
                    // 3 words and lastGroup is 1, so groups 0 and 1 cover slots 0 to 14 and mirror
                    // word 2 is never scanned.
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < slotsInGroup; j++) {
                        // Only bytes below 128 are full slots. word shifts right one byte per
                        // slot, so its low byte always belongs to the current slot.
                        if ((0xffL & word) < 128L) {
                            int slot = (group << 3) + j;
                            long key = keys[slot];
                            Object value = values[slot];
                            if (value == null) {
                                if (other.get(key) != null || !other.containsKey(key)) {
                                    return false;
                                }
                            } else if (!value.equals(other.get(key))) {
                                return false;
                            }
                        }
                        word >>= 8;
                    }
                    // A partial group can only be the last one, so the scan ends here.
                    if (slotsInGroup != 8) {
                        return true;
                    }
                }
                if (group == lastGroup) {
                    return true;
                }
                group++;
            }
        }
        return true;
    }

    /**
     * Sums, over full slots, the value hash (0 for null) XOR Long.hashCode of the key. A sum
     * ignores slot order, so maps with the same entries in different layouts hash alike, as equals
     * requires.
     */
    @Override
    public final int hashCode() {
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = ctrl;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int result = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < slotsInGroup; j++) {
                        if ((0xffL & word) < 128L) {
                            int slot = (group << 3) + j;
                            long key = keys[slot];
                            Object value = values[slot];
                            int keyHash = Long.hashCode(key);
                            result += (value != null ? value.hashCode() : 0) ^ keyHash;
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        return result;
                    }
                }
                if (group == lastGroup) {
                    return result;
                }
                group++;
            }
        }
        // A control array shorter than two words has no slots to visit.
        return 0;
    }

    /**
     * Lists entries in slot order as {key=value, ...}. The separator is added only while fewer
     * than size entries have been written, so none trails the last entry.
     */
    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }
        StringBuilder sb2 = new StringBuilder("{");
        long[] keys = this.keys;
        Object[] values = this.values;
        long[] control = ctrl;
        int lastGroup = control.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            int written = 0;
            while (true) {
                long word = control[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotsInGroup = 8 - (~(group - lastGroup) >>> 31);
                    for (int j = 0; j < slotsInGroup; j++) {
                        if ((0xffL & word) < 128L) {
                            int slot = (group << 3) + j;
                            long key = keys[slot];
                            Object value = values[slot];
                            sb2.append(key);
                            sb2.append("=");
                            if (value == this) {
                                // A value that is this map prints as "(this)" instead of recursing
                                // into its own toString.
                                value = "(this)";
                            }
                            sb2.append(value);
                            written++;
                            if (written < size) {
                                sb2.append(", ");
                            }
                        }
                        word >>= 8;
                    }
                    if (slotsInGroup != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        return sb2.append('}').toString();
    }
}
