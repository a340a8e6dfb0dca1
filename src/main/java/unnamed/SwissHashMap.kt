/*
 * Open-addressing hash map in the Swiss-table style: metadata packs one control byte per slot,
 * eight per Long, while keys and values sit in parallel arrays indexed by slot. Each key's hash is
 * split into a probe start (hash2 ushr 7) and a 7-bit tag kept in a full slot's control byte.
 * findInsertIndex and findValue compare the tag against eight bytes at once and stop at a group
 * holding an empty byte. When growthLeft is spent, findInsertIndex cleans deleted slots in place
 * or rebuilds into a larger table. A copy of the first group kept after the last slot lets
 * eight-byte reads run past the end.
 */
package unnamed

// Control bytes in metadata: 0x80 marks an empty slot, 0xFE a deleted one, 0xFF the sentinel.
public class SwissHashMap<K, V>(capacity: Int) : ScatterMap<K, V>() {

    /**
     * Counts the empty slots that can still be claimed before findInsertIndex must clean up or
     * grow. Filling an empty slot lowers it by one; filling a deleted slot leaves it unchanged.
     */
    private var growthLeft: Int = 0

    init {
        metadata = EmptyGroup
        values = EMPTY_OBJECTS
        keys = values
        if (capacity < 0) {
            throwIllegalArgumentException("Capacity must be a positive value.")
        }
        allocateStorage(unloadedCapacity(capacity))
    }

    public constructor() : this(6)

    public fun clear() {
        _size = 0
        if (metadata !== EmptyGroup) {
            ArrayUtilsJvm.markAllEmpty(metadata)
            // The sentinel byte sits at slot position _capacity; with capacity 15 that is word 1,
            // byte 7, a shift of 56. It is restored after the bulk reset to empty.
            val sentinelWord = _capacity shr 3
            val sentinelMask = 0xFFL shl ((_capacity and 7) shl 3)
            metadata[sentinelWord] = (metadata[sentinelWord] and sentinelMask.inv()) or sentinelMask
        }

        ArrayUtilsJvm.fillRange(0, _capacity, null, values)
        ArrayUtilsJvm.fillRange(0, _capacity, null, keys)
        growthLeft = loadedCapacity(_capacity) - _size
    }

    /**
     * Returns the first slot on hash1's probe path whose control byte is empty or deleted. Its
     * only exit is finding one, so the table must hold at least one such slot.
     */
    public fun findEmptySlot(hash1: Int): Int {
        val mask = _capacity

        // _capacity doubles as the index mask, so the start is taken from hash1's low bits.
        var index = hash1 and mask
        var probeIndex = 0
        while (true) {
            val groupWord = index shr 3
            val groupShift = (index and 7) shl 3
            // Reads the 8 control bytes starting at index, spanning two words
            val slot = ((metadata[groupWord + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                (metadata[groupWord] ushr groupShift)

            // A byte is flagged when its top bit is set and bit 0 is clear. 0x80 and 0xFE qualify;
            // the 0xFF sentinel and any full byte (below 0x80) do not.
            val mSlot = slot and (slot.inv() shl 7) and -0x7f7f7f7f7f7f7f80L
            if (mSlot != 0L) {
                // The lowest flagged bit gives the byte offset; for example, bit 23 in the third
                // byte gives 23 shr 3 = 2. The sum is wrapped by the mask.
                val offset = mSlot.countTrailingZeroBits() shr 3
                return (index + offset) and mask
            }

            // The step grows by 8 each round, so groups are visited at offsets 0, 8, 24 and 48
            // from the start.
            probeIndex += 8
            index = (index + probeIndex) and mask
        }
    }

    public fun findInsertIndex(key: K): Int {
        // Mixes hashCode with a multiply and folds the low half upward. The upper 25 bits pick the
        // probe start, and the low 7 bits are the tag stored in a full slot's control byte.
        val hash = key.hashCode() * -862048943
        val hash2 = hash xor (hash shl 16)
        val hash1 = hash2 ushr 7
        val lowBits = (hash2 and 0x7F).toLong()

        val mask = _capacity
        var index = hash1 and mask
        var probeIndex = 0
        while (true) {
            val groupWord = index shr 3
            val groupShift = (index and 7) shl 3
            // When groupShift is 0, a shift by 64 would leave the next word unchanged, because
            // Long shift counts are taken mod 64. The mask -groupShift shr 63 therefore zeroes
            // that term; for any other shift it is all ones.
            val slot = ((metadata[groupWord + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                (metadata[groupWord] ushr groupShift)

            // XOR with the tag repeated in every byte turns matching control bytes into zero
            // bytes. The next expression flags those bytes, and each flag is only a candidate
            // until the key comparison confirms it.
            val diff = slot xor (lowBits * 0x101010101010101L)
            var mDiff = diff.inv() and (diff - 0x101010101010101L) and -0x7f7f7f7f7f7f7f80L

            while (mDiff != 0L) {
                val offset = mDiff.countTrailingZeroBits() shr 3
                val resolvedOffset = (index + offset) and mask

                if (keys[resolvedOffset] == key) {
                    return resolvedOffset
                }

                // Clears the lowest flag to move on to the next candidate.
                mDiff = mDiff and (mDiff - 1)
            }

            // Flags bytes with the top bit set and bit 1 clear, which holds for 0x80 only and not
            // for 0xFE or 0xFF. An empty slot in the group means the key is absent, since its own
            // insertion would have stopped here.
            val mEmpty = (slot.inv() shl 6) and slot and -0x7f7f7f7f7f7f7f80L
            if (mEmpty != 0L) {

                // The new entry goes in the first empty or deleted slot on the path. That slot can
                // lie in an earlier group than the one that ended the search.
                var index1 = findEmptySlot(hash1)

                if (growthLeft == 0) {
                    // A deleted slot (0xFE, 254) can be reused without spending growthLeft, so
                    // cleanup and growth are skipped for it.
                    val special = ((metadata[index1 shr 3] shr ((index1 and 7) shl 3)) and 0xFFL) == 254L
                    if (!special) {

                        val capacity = _capacity
                        // In-place cleanup is chosen for tables above 8 slots that are filled to
                        // at most 25/32. For example, capacity 127 gives 3175, so size 99 (3168)
                        // cleans up while size 100 (3200) grows.
                        if (capacity > 8 && (_size * 32L).toULong() <= (capacity * 25L).toULong()) {
                            // Clean up deleted slots in place: deleted becomes empty, full becomes deleted
                            for (i in 0 until ((capacity + 7) shr 3)) {
                                val msb = metadata[i] and -0x7f7f7f7f7f7f7f80L
                                metadata[i] = (msb.inv() + (msb ushr 7)) and -0x101010101010102L
                            }
                            val lastIndex = metadata.lastIndex
                            metadata[lastIndex - 1] = (metadata[lastIndex - 1] and 0xFFFFFFFFFFFFFFL) or -0x100000000000000L
                            // The last word is refreshed from word 0 so that reads wrapping past
                            // the last slot see the first group.
                            metadata[lastIndex] = metadata[0]
                            var i1 = 0
                            while (i1 != capacity) {
                                val word = i1 shr 3
                                val shift = (i1 and 7) shl 3
                                val value = (metadata[word] shr shift) and 0xFFL
                                // Only bytes now marked deleted are processed; after the transform
                                // these are exactly the slots that were full.
                                if (value == 128L || value != 254L) {
                                    i1++
                                    continue
                                }
                                val k = keys[i1]
                                val h = k.hashCode() * -862048943
                                val h2 = h xor (h shl 16)
                                val h1 = h2 ushr 7
                                // Each formerly full entry is re-probed from its own hash.
                                // findEmptySlot treats deleted bytes as free, so target may hold
                                // another entry still awaiting placement.
                                val target = findEmptySlot(h1)
                                val probeStart = h1 and capacity

                                // If target and the current slot lie in the same 8-slot probe
                                // group counted from probeStart, the entry stays put and only its
                                // tag is written back.
                                if (((target - probeStart) and capacity) / 8 == ((i1 - probeStart) and capacity) / 8) {
                                    metadata[word] = ((h2 and 0x7F).toLong() shl shift) or
                                        (metadata[word] and (0xFFL shl shift).inv())
                                    metadata[metadata.size - 1] = metadata[0]
                                    i1++
                                    continue
                                }

                                val targetWord = target shr 3
                                val previousInGroup = metadata[targetWord]
                                val targetShift = (target and 7) shl 3
                                // An empty target takes the entry, and the old slot becomes empty.
                                // Otherwise the target holds another unplaced entry, so the two
                                // are swapped and i1 is stepped back to place the entry just
                                // swapped in.
                                if (((previousInGroup shr targetShift) and 0xFFL) == 0x80L) {
                                    metadata[targetWord] = ((0xFFL shl targetShift).inv() and previousInGroup) or
                                        ((h2 and 0x7F).toLong() shl targetShift)
                                    metadata[word] = (metadata[word] and (0xFFL shl shift).inv()) or (0x80L shl shift)

                                    keys[target] = keys[i1]
                                    keys[i1] = null

                                    values[target] = values[i1]
                                    values[i1] = null
                                } else {
                                    metadata[targetWord] = ((h2 and 0x7F).toLong() shl targetShift) or
                                        ((0xFFL shl targetShift).inv() and previousInGroup)

                                    val swapKey = keys[target]
                                    keys[target] = keys[i1]
                                    keys[i1] = swapKey
                                    val swapValue = values[target]
                                    values[target] = values[i1]
                                    values[i1] = swapValue
                                    i1--
                                }

                                metadata[metadata.size - 1] = metadata[0]
                                i1++
                            }

                            // Cleanup turned every deleted byte back into empty, so the budget is
                            // recomputed from the live count.
                            growthLeft = loadedCapacity(_capacity) - _size

                            // Entries have moved, so the free slot for the new key is looked up
                            // again.
                            index1 = findEmptySlot(hash1)
                        } else {
                            val newCapacity = nextCapacity(_capacity)
                            val oldMetadata = metadata
                            val oldKeys = keys
                            val oldValues = values

                            val oldCapacity = _capacity

                            // allocateStorage replaces the three arrays and sets growthLeft from
                            // the current _size, which already counts every entry about to be
                            // moved.
                            allocateStorage(newCapacity)

                            val newMetadata = metadata
                            val newKeys = keys
                            val newValues = values

                            val newCapacity1 = _capacity

                            for (i2 in 0 until oldCapacity) {
                                val value = (oldMetadata[i2 shr 3] shr ((i2 and 7) shl 3)) and 0xFFL
                                // Only full slots, whose control byte is a tag below 128, are
                                // carried over.
                                if (value < 128L) {
                                    val k = oldKeys[i2]
                                    val h = k.hashCode() * -862048943
                                    val h2 = h xor (h shl 16)

                                    // findEmptySlot reads the fields, which now hold the new
                                    // arrays. The keys are already distinct, so no equality check
                                    // is needed.
                                    val newIndex = findEmptySlot(h2 ushr 7)
                                    val word = newIndex shr 3
                                    val shift = (newIndex and 7) shl 3
                                    val control = (newMetadata[word] and (0xFFL shl shift).inv()) or
                                        ((h2 and 0x7F).toLong() shl shift)
                                    newMetadata[word] = control
                                    // The same control word is written to its mirror position.
                                    // With capacity 15, index 2 gives ((2 - 7) and 15) + 7 = 18,
                                    // which is word 2, the last word; index 10 gives 3 + 7 = 10,
                                    // which is word 1, its own word.
                                    newMetadata[(((newIndex - 7) and newCapacity1) + (newCapacity1 and 7)) shr 3] = control
                                    newKeys[newIndex] = k
                                    newValues[newIndex] = oldValues[i2]
                                }
                            }
                            index1 = findEmptySlot(hash1)
                        }
                    }
                }
                ++_size

                val slotWord = index1 shr 3
                val slots = metadata[slotWord]
                val slotShift = (index1 and 7) shl 3
                growthLeft -= if (((slots shr slotShift) and 0xFFL) == 128L) 1 else 0

                val capacity = _capacity
                // Writing the key's tag into the claimed byte marks the slot full.
                val control = (slots and (0xFFL shl slotShift).inv()) or (lowBits shl slotShift)
                metadata[slotWord] = control
                // Mirror the byte into the cloned group at the end of the table
                metadata[(((index1 - 7) and capacity) + (capacity and 7)) shr 3] = control

                // A newly claimed slot is returned inverted, so it is negative: slot 5 gives -6.
                // An existing key's slot is returned as it is. The key and value at a new slot are
                // still unset at this point.
                return index1.inv()
            }
            probeIndex += 8
            index = (index + probeIndex) and mask
        }
    }

    /**
     * A positive request becomes at least 7 slots after normalizeCapacity. Metadata gets
     * ((capacity + 15) and 7.inv()) shr 3 words; for example, 15 slots give 3 words, leaving room
     * for the sentinel byte and the mirrored first group.
     */
    public fun allocateStorage(newCapacity: Int) {
        val empty = EMPTY_OBJECTS
        val capacity = if (newCapacity > 0) {
            maxOf(7, normalizeCapacity(newCapacity))
        } else {
            0
        }
        _capacity = capacity
        val newMetadata: LongArray
        if (capacity == 0) {
            newMetadata = EmptyGroup
        } else {
            newMetadata = LongArray(((capacity + 15) and 7.inv()) shr 3)
            ArrayUtilsJvm.markAllEmpty(newMetadata)
            val sentinelWord = capacity shr 3
            val sentinelMask = 0xFFL shl ((capacity and 7) shl 3)
            newMetadata[sentinelWord] = (newMetadata[sentinelWord] and sentinelMask.inv()) or sentinelMask
        }
        metadata = newMetadata
        // growthLeft is derived from _size, so during growth it already excludes the entries that
        // will be reinserted.
        growthLeft = loadedCapacity(_capacity) - _size
        keys = if (capacity == 0) empty else arrayOfNulls<Any>(capacity)
        values = if (capacity != 0) arrayOfNulls<Any>(capacity) else empty
    }

    // Removes the entry for key and returns its value, or null when the key is absent
    public fun findValue(key: K): V? {
        var probeIndex = 0
        val hash = key.hashCode() * -862048943
        val hash2 = hash xor (hash shl 16)
        val lowBits = hash2 and 0x7F
        val mask = _capacity
        var probe = hash2 ushr 7
        while (true) {
            // probe is masked only at the start of each round, so the step added at the bottom may
            // run past the capacity.
            val index = probe and mask
            val groupWord = index shr 3
            val groupShift = (index and 7) shl 3
            val slot = ((metadata[groupWord + 1] shl (64 - groupShift)) and (-groupShift.toLong() shr 63)) or
                (metadata[groupWord] ushr groupShift)
            val diff = (lowBits * 0x101010101010101L) xor slot
            var mDiff = diff.inv() and (diff - 0x101010101010101L) and -0x7f7f7f7f7f7f7f80L
            while (mDiff != 0L) {
                val offset = mDiff.countTrailingZeroBits() shr 3
                val resolvedOffset = (offset + index) and mask
                if (keys[resolvedOffset] == key) {
                    return removeAt(resolvedOffset)
                }
                mDiff = mDiff and (mDiff - 1)
            }
            val mEmpty = slot and (slot.inv() shl 6) and -0x7f7f7f7f7f7f7f80L
            // As in findInsertIndex, an empty byte in the group ends the search, here with null.
            if (mEmpty != 0L) {
                return null
            }
            probeIndex += 8
            probe = index + probeIndex
        }
    }

    public fun removeAt(index: Int): V {
        --_size
        val word = index shr 3
        val shift = (index and 7) shl 3
        // Marking the slot deleted (0xFE) instead of empty keeps probe paths through it unbroken.
        // growthLeft is not raised, because the slot becomes empty again only through cleanup.
        val control = (metadata[word] and (0xFFL shl shift).inv()) or (0xFEL shl shift)
        metadata[word] = control
        metadata[(((index - 7) and _capacity) + (_capacity and 7)) shr 3] = control

        keys[index] = null
        val value = values[index]
        values[index] = null
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    public fun insertEntry(key: K, value: V) {
        // Either result of findInsertIndex names the slot to use, so an existing key's value is
        // overwritten and a new key fills the slot already tagged for it.
        val index = findInsertIndex(key).let {
            if (it >= 0) {
                it
            } else {
                it.inv()
            }
        }

        keys[index] = key
        values[index] = value
    }
}
