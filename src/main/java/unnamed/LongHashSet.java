/*
 * An open-addressing set of primitive longs. The control array holds one byte per slot, packed
 * eight to a long: a full slot has its top bit clear and its low 7 bits hold part of the key's
 * hash. The slots array holds keys at the matching indices. Lookups test eight control bytes at
 * once with word-wide bit operations and probe group by group until they find a match or an empty
 * byte. equals, hashCode and toString walk the control words so that they visit only full slots.
 */
package unnamed;

public final class LongHashSet {
    public long[] control;
    public long[] slots;
    public int mask;
    public int size;
    /**
     * Insertions still allowed before the table must grow, computed as growthLimit(mask) minus
     * size.
     */
    public int growthLeft;

    public LongHashSet(int capacity) {
        if (capacity < 0) {
            Preconditions5.fail("Capacity must be a positive value.");
            throw null;
        }
        control = HashTableUtils.EMPTY_CONTROL;
        slots = LongArrays.EMPTY;
        initialize(HashTableUtils.tableSizeFor(capacity));
    }

    public final boolean containsKey(long k) {
        // The key's hash is scrambled by a multiply and a shift-xor. Its low 7 bits (h2) are
        // compared with control bytes, and the remaining bits choose the starting slot.
        int hash = Long.hashCode(k) * -862048943;
        int h1 = hash ^ (hash << 16);
        int h2 = h1 & 0x7f;
        int index = h1 >>> 7 & this.mask;
        int stride = 0;
        while (true) {
            long[] controlBytes = this.control;
            int group = index >> 3;
            int bitOffset = (index & 7) << 3;
            long lower = controlBytes[group];
            long upper = controlBytes[group + 1];
            // Gathers eight control bytes starting at index, which may straddle two words. For
            // example, index 10 gives group 1 and bitOffset 16, so bytes 10 to 15 come from lower
            // and bytes 16 and 17 from upper. When bitOffset is 0 the mask term is zero, because a
            // 64-bit shift in Java shifts by nothing and would otherwise merge in all of upper.
            long rawBytes = lower >>> bitOffset | (upper << (64 - bitOffset) & (-(long) bitOffset) >> 63);
            long matchByte = h2 * 0x0101010101010101L;
            long xor = rawBytes ^ matchByte;
            // Each byte equal to h2 becomes zero after the xor, and this subtract-and-mask sets
            // the top bit of every such byte. It can also flag a non-matching byte, which the key
            // comparison below rejects.
            long matches = (xor - 0x0101010101010101L) & (~xor) & 0x8080808080808080L;
            // Check every slot in the group whose control byte matches the hash
            while (matches != 0L) {
                int bitIndex = Long.numberOfTrailingZeros(matches);
                int slot = (index + (bitIndex >> 3)) & this.mask;
                if (slots[slot] == k) return true;
                matches &= matches - 1L;
            }
            // An empty slot in the group ends the probe sequence
            if ((rawBytes & (~rawBytes << 6) & 0x8080808080808080L) != 0L) return false;
            stride += 8;
            // The stride grows by 8 each round, so the probe moves 8, then 16, then 24 slots on
            // from the previous group, wrapping through mask.
            index = (index + stride) & this.mask;
        }
    }

    public final int findInsertSlot(int hash) {
        int index = hash & this.mask;
        int stride = 0;
        while (true) {
            long[] controlBytes = this.control;
            int group = index >> 3;
            int bitOffset = (index & 7) << 3;
            long lower = controlBytes[group];
            long upper = controlBytes[group + 1];
            long rawBytes = lower >>> bitOffset | (upper << (64 - bitOffset) & (-(long) bitOffset) >> 63);
            // Flags bytes whose top bit is set and lowest bit is clear and returns the first such
            // position, so a sentinel byte (all ones) is never chosen. Unlike containsKey, this
            // method uses the given hash directly as the start index.
            long empties = (rawBytes & (~rawBytes << 7)) & 0x8080808080808080L;
            if (empties != 0L) {
                return (index + (Long.numberOfTrailingZeros(empties) >> 3)) & this.mask;
            }
            stride += 8;
            index = (index + stride) & this.mask;
        }
    }

    public final void initialize(int newCapacity) {
        // Gives at least 7 slots once any capacity is requested, while 0 keeps the shared empty
        // control array. The slot count is stored as mask and used as the index mask.
        int tablePartSize = newCapacity > 0 ? Math.max(7, HashTableUtils.capacityFor(newCapacity)) : 0;
        mask = tablePartSize;
        long[] c;
        if (tablePartSize == 0) {
            c = HashTableUtils.EMPTY_CONTROL;
        } else {
            // Sizes control for all slot bytes, the sentinel and a spare group, so that reading
            // controlBytes[group + 1] stays in bounds. For example, 7 slots give (7 + 15 & ~7) >>
            // 3 = 2 words.
            c = new long[(tablePartSize + 15 & ~7) >> 3];
            ControlArrays.fillEmpty(c);
        }
        this.control = c;
        // Mark the sentinel byte that follows the last slot
        int lastGroup = tablePartSize >> 3;
        long current = c[lastGroup];
        int bitOffset = (tablePartSize & 7) << 3;
        long newPattern = 0xFFL << bitOffset;
        // For 7 slots the sentinel is byte 7 of word 0, at bitOffset 56, and every bit of that
        // byte is set.
        long updated = (current & ~newPattern) | newPattern;
        c[lastGroup] = updated;
        // size is 0 when this is called from the constructor, so growthLeft starts at the full
        // growth limit.
        this.growthLeft = HashTableUtils.growthLimit(this.mask) - this.size;
        this.slots = new long[tablePartSize];
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof LongHashSet)) return false;
        LongHashSet that = (LongHashSet) other;
        // Equal sizes, combined with every full slot of this set being found in the other set,
        // mean both sets hold the same members.
        if (that.size != size) return false;
        long[] elements = this.slots;
        long[] metadata = this.control;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            while (true) {
                long g = metadata[i];
                // Skip groups that hold only empty slots
                if ((~g << 7 & g & 0x8080808080808080L) != 0x8080808080808080L) {
                    // The last group is one slot short because of the sentinel
                    int endIndex = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < endIndex; j++) {
                        // A control byte below 128 marks a full slot, and g moves right one byte
                        // per slot so that the low byte always belongs to slot j.
                        if ((0xffL & g) < 128L && !that.containsKey(elements[(i << 3) + j])) return false;
                        g >>= 8;
                    }
                    if (endIndex != 8) return true;
                }
                if (i == lastIndex) return true;
                i++;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long[] elements = this.slots;
        long[] metadata = this.control;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int hash = 0;
            while (true) {
                long g = metadata[i];
                if ((~g << 7 & g & 0x8080808080808080L) != 0x8080808080808080L) {
                    int endIndex = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < endIndex; j++) {
                        if ((0xffL & g) < 128L) {
                            // Summing the per-element hashes makes the result independent of slot
                            // order, so equal sets get equal hash codes.
                            hash = Long.hashCode(elements[(i << 3) + j]) + hash;
                        }
                        g >>= 8;
                    }
                    if (endIndex != 8) return hash;
                }
                if (i == lastIndex) return hash;
                i++;
            }
        }
        return 0;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        long[] elements = this.slots;
        long[] metadata = this.control;
        int lastIndex = metadata.length - 2;
        if (lastIndex >= 0) {
            int i = 0;
            int count = 0;
            while (true) {
                long g = metadata[i];
                if ((~g << 7 & g & 0x8080808080808080L) != 0x8080808080808080L) {
                    int endIndex = 8 - (~(i - lastIndex) >>> 31);
                    for (int j = 0; j < endIndex; j++) {
                        if ((0xffL & g) < 128L) {
                            long element = elements[(i << 3) + j];
                            if (count == -1) {
                                builder.append("...");
                                return builder.toString();
                            }
                            if (count != 0) {
                                builder.append(", ");
                            }
                            // Elements appear in slot order, separated by commas, for example "[3,
                            // 7]".
                            builder.append(element);
                            count++;
                        }
                        g >>= 8;
                    }
                    if (endIndex != 8) break;
                }
                if (i == lastIndex) break;
                i++;
            }
        }
        builder.append("]");
        return builder.toString();
    }
}
