/*
 * Read side of an open-addressing hash map. Keys and values sit in parallel arrays indexed by
 * slot, and each slot has a control byte, packed eight per long in metadata, whose high bit is
 * clear when the slot is full. Key lookups compare the key's seven-bit tag against eight control
 * bytes at once with word-wide bit tricks, confirm candidates by key equality, and move to further
 * groups until one holds an empty byte. Whole-map methods walk metadata and visit only full slots.
 * A subclass must fill all five fields first, since the lateinit arrays throw otherwise.
 */
package unnamed

/**
 * Low bit of each byte; multiplying a seven-bit value by it copies that value into all eight
 * bytes.
 */
private const val BitmaskLsb: Long = 0x0101010101010101L
/**
 * High bit of each of the eight bytes (0x8080808080808080), giving one flag bit per control byte.
 */
private const val BitmaskMsb: Long = -0x7f7f7f7f7f7f7f80L

abstract class ScatterMap<K, V> {

    // Control bytes of the slots, eight per long
    lateinit var metadata: LongArray
    /**
     * keys[s] and values[s] belong to the slot whose control byte is byte s % 8 of metadata[s /
     * 8], low byte first.
     */
    lateinit var keys: Array<Any?>
    lateinit var values: Array<Any?>

    // Mask applied to slot indices while probing
    @JvmField
    var capacityMask = 0

    /**
     * Count of entries; isEmpty, isNotEmpty, equals and toString rely on it rather than counting
     * slots.
     */
    @JvmField
    var size = 0

    /**
     * Probes like containsKey and get. Example: with capacityMask 31 and a start of 5, groups
     * begin at slots 5, 13, 29 and then 21, because the step grows by 8 each round and wraps
     * through the mask.
     */
    operator fun contains(key: K): Boolean {
        // Null keys hash as 0; the low seven bits of spread become the tag matched against control
        // bytes, and the bits above choose the first slot.
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val hash2 = spread and 0x7f
        val mask = capacityMask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            // Reads the eight control bytes starting at slot probeOffset, which may cross into the
            // next long. Example: probeOffset 11 gives groupIndex 1 and shift 24, so bytes 3 to 7
            // of metadata[1] fill the low end and bytes 0 to 2 of metadata[2] the high end. When
            // shift is 0, a shift by 64 acts as a shift by 0 on the JVM, so the mask from -shift
            // shr 63 is zero and drops that half.
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[groupIndex] ushr shift)
            // Bytes equal to the tag become zero after this XOR.
            val match = hash2 * BitmaskLsb xor group
            // Flags the high bit of each zero byte; a borrow can also flag the byte above a zero
            // byte, and the key comparison below filters those out.
            var bits = match.inv() and (match - BitmaskLsb) and BitmaskMsb
            while (bits != 0L) {
                // Trailing zeros divided by 8 give the candidate's byte position in the group;
                // adding probeOffset and masking gives its slot.
                val slot = ((bits.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[slot] == key) {
                    return true
                }
                bits = bits and (bits - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) {
                return false
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    /**
     * Same probe as contains; true only when an equal key, null included, is found along the probe
     * sequence.
     */
    fun containsKey(key: K): Boolean {
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val hash2 = spread and 0x7f
        val mask = capacityMask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            val metadata = metadata
            val groupIndex = probeOffset shr 3
            val shift = (probeOffset and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[groupIndex] ushr shift)
            val match = hash2 * BitmaskLsb xor group
            var bits = match.inv() and (match - BitmaskLsb) and BitmaskMsb
            while (bits != 0L) {
                val slot = ((bits.countTrailingZeroBits() shr 3) + probeOffset) and mask
                if (keys[slot] == key) {
                    return true
                }
                bits = bits and (bits - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) {
                return false
            }
            probeIndex += 8
            probeOffset = (probeOffset + probeIndex) and mask
        }
    }

    /**
     * Linear scan over every full slot, comparing with ==, so its cost follows capacity rather
     * than size.
     */
    fun containsValue(value: V): Boolean {
        val values = values
        val m = metadata
        // The final long of metadata is never scanned. With 3 longs, lastIndex is 1: word 0 covers
        // slots 0 to 7 and word 1 covers slots 8 to 14.
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = m[i]
                // Skips a whole long when every byte has its high bit set and its low bit clear,
                // since then none of its slots is full.
                if (((slot.inv() shl 7) and slot and BitmaskMsb) != BitmaskMsb) {
                    // count is 8 for words before lastIndex and 7 at lastIndex, because (i -
                    // lastIndex).inv() is negative only when i equals lastIndex.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // A byte below 128 marks a full slot; shifting by 8 brings the next
                        // control byte into the low byte.
                        if ((slot and 0xFFL) < 128L && value == values[(i shl 3) + j]) {
                            return true
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return false
                    }
                }
                if (i == lastIndex) {
                    return false
                }
                i++
            }
        }
        return false
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value. Unlike contains,
     * it masks the offset at the top of each round.
     */
    operator fun get(key: K): V? {
        var probeIndex = 0
        val hash = (key?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        val hash2 = spread and 0x7f
        val mask = capacityMask
        var probeOffset = spread ushr 7
        while (true) {
            val offset = probeOffset and mask
            val metadata = metadata
            val groupIndex = offset shr 3
            val shift = (offset and 7) shl 3
            val group = ((metadata[groupIndex + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or
                (metadata[groupIndex] ushr shift)
            val match = hash2 * BitmaskLsb xor group
            var bits = match.inv() and (match - BitmaskLsb) and BitmaskMsb
            while (bits != 0L) {
                val slot = ((bits.countTrailingZeroBits() shr 3) + offset) and mask
                if (keys[slot] == key) {
                    @Suppress("UNCHECKED_CAST")
                    return values[slot] as V
                }
                bits = bits and (bits - 1L)
            }
            // An empty slot in the group ends the probe sequence
            if ((group and (group.inv() shl 6) and BitmaskMsb) != 0L) {
                return null
            }
            probeIndex += 8
            probeOffset = offset + probeIndex
        }
    }

    fun isEmpty() = size == 0

    fun isNotEmpty() = size != 0

    /**
     * Equal when sizes match and each entry here has an equal value under the same key in other.
     */
    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ScatterMap<*, *>) return false
        @Suppress("UNCHECKED_CAST")
        val otherScatterMap = other as ScatterMap<Any?, Any?>
        if (otherScatterMap.size != size) return false

        val keys = keys
        val values = values
        val m = metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = m[i]
                if (((slot.inv() shl 7) and slot and BitmaskMsb) != BitmaskMsb) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            val key = keys[index]
                            val value = values[index]
                            // A null value matches only if other holds the key and maps it to
                            // null, since get alone also returns null for a missing key.
                            if (value == null) {
                                if (
                                    otherScatterMap[key] != null || !otherScatterMap.containsKey(key)
                                ) {
                                    return false
                                }
                            } else {
                                if (value != otherScatterMap[key]) {
                                    return false
                                }
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return true
                    }
                }
                if (i == lastIndex) {
                    return true
                }
                i++
            }
        }
        return true
    }

    /**
     * Sums key hash xor value hash over full slots, with null hashing as 0, so slot order and
     * capacity do not affect the result.
     */
    final override fun hashCode(): Int {
        val keys = keys
        val values = values
        val m = metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var hash = 0
            while (true) {
                var slot = m[i]
                if (((slot.inv() shl 7) and slot and BitmaskMsb) != BitmaskMsb) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xFFL) < 128L) {
                            val index = (i shl 3) + j
                            val hashKey = keys[index]?.hashCode() ?: 0
                            val hashValue = values[index]?.hashCode() ?: 0
                            hash += hashValue xor hashKey
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return hash
                    }
                }
                if (i == lastIndex) {
                    return hash
                }
                i++
            }
        }
        return 0
    }

    /**
     * Prints entries in slot order, e.g. {1=a, 2=b}; a key or value that is this map itself prints
     * as (this), which keeps printing from recursing.
     */
    final override fun toString(): String {
        if (isEmpty()) return "{}"

        val s = StringBuilder("{")
        val keys = keys
        val values = values
        val m = metadata
        val lastIndex = m.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var index = 0
            while (true) {
                var slot = m[i]
                if (((slot.inv() shl 7) and slot and BitmaskMsb) != BitmaskMsb) {
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        if ((slot and 0xFFL) < 128L) {
                            val arrayIndex = (i shl 3) + j
                            val key = keys[arrayIndex]
                            val value = values[arrayIndex]
                            s.append(if (key === this) "(this)" else key)
                                .append("=")
                                .append(if (value === this) "(this)" else value)
                            // No comma follows the entry that brings the count written up to size.
                            if (++index < size) s.append(", ")
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        return s.append('}').toString()
    }
}
