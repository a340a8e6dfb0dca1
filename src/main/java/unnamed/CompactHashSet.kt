/*
 * Keeps set elements in open-addressed slots with one metadata byte per slot, packed eight to a
 * Long in keys, and the element at the same index in slots. contains hashes the element and
 * compares 7 bits of the hash against the metadata bytes. The remaining hash bits, wrapped by
 * mask, give the first probe offset, and the probe then scans eight bytes at a time. equals,
 * hashCode and toString walk keys word by word and visit only the slots whose metadata byte is
 * below 128.
 */
package unnamed

// High bit of every byte in a metadata word.
private const val MSB_MASK = -0x7f7f7f7f7f7f7f80L

sealed class CompactHashSet<out E> {
    @JvmField
    internal var keys: LongArray = LongArray(0)

    @JvmField
    internal var slots: Array<Any?> = arrayOfNulls(0)

    @JvmField
    internal var mask: Int = 0

    @JvmField
    internal var size: Int = 0

    operator fun contains(element: @UnsafeVariance E): Boolean {
        // A null element hashes as 0, so null is looked up like any other value.
        val hash = (element?.hashCode() ?: 0) * -862048943
        val spread = hash xor (hash shl 16)
        // low is what the metadata bytes are matched against, and the bits above it pick the
        // starting offset.
        val low = spread and 0x7f
        val mask = this.mask
        var probeOffset = (spread ushr 7) and mask
        var probeIndex = 0
        while (true) {
            // Reads the eight metadata bytes starting at probeOffset as one word.
            val metadata = keys
            val slot = probeOffset shr 3
            // Example: probeOffset 11 gives slot 1 and shift 24, so current holds bytes 3–7 of
            // keys[1], and keys[2] shifted left by 40 fills the top three bytes. When shift is 0
            // the and-term is 0, so keys[slot + 1] adds nothing, since a Long shift by 64 would
            // act as a shift by 0.
            val shift = (probeOffset and 7) shl 3
            val current = metadata[slot] ushr shift
            val group = ((metadata[slot + 1] shl (64 - shift)) and (-shift.toLong() shr 63)) or current
            val matches = (low * 72340172838076673L) xor group
            // Flags by high bit the bytes of group equal to low. A byte can be flagged without
            // matching, which is why each candidate is still compared against slots.
            var candidates = matches.inv() and (matches - 72340172838076673L) and MSB_MASK
            while (true) {
                val index: Int
                if (candidates != 0L) {
                    // Trailing zeros divided by 8 is the flagged byte's position in group, which
                    // is added to probeOffset and wrapped by mask.
                    index = ((candidates.countTrailingZeroBits() shr 3) + probeOffset) and mask
                    if (slots[index] != element) {
                        // Clears the lowest flag and tries the next candidate.
                        candidates = candidates and (candidates - 1L)
                        continue
                    }
                } else {
                    // With no candidate left, probing goes on only if no byte in group has its
                    // high bit set with bit 1 clear; otherwise the element is absent and index -1
                    // makes the result false.
                    if ((group and (group.inv() shl 6) and MSB_MASK) == 0L) {
                        // probeIndex grows by 8 each round, so successive jumps are 8, 16, 24 and
                        // so on from the previous offset.
                        probeIndex += 8
                        probeOffset = (probeOffset + probeIndex) and mask
                        break
                    }
                    index = -1
                }
                return index >= 0
            }
        }
    }

    val isEmpty: Boolean
        get() = size == 0

    val isNotEmpty: Boolean
        get() = size != 0

    final override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is CompactHashSet<*>) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        val otherSet = other as CompactHashSet<Any?>
        if (otherSet.size != size) {
            return false
        }
        val elements = slots
        val metadata = keys
        // Only words 0 through size - 2 are scanned, and the last word of keys is skipped.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = metadata[i]
                // Skips a word in which every byte has its high bit set and bit 0 clear; any other
                // word is checked byte by byte.
                if (((word.inv() shl 7) and word and MSB_MASK) != MSB_MASK) {
                    // Gives 8 for each word before lastIndex and 7 at lastIndex, where (0).inv()
                    // ushr 31 is 1, so the method returns after the seventh byte of that word.
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        // A byte below 128 marks an occupied slot, whose element must be in
                        // otherSet. Since the sizes are equal, this one-way check decides the
                        // result.
                        if ((word and 0xffL) < 128L && !otherSet.contains(elements[(i shl 3) + j])) {
                            return false
                        }
                        word = word shr 8
                    }
                    if (bitCount != 8) {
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

    final override fun hashCode(): Int {
        var hash = 0
        val elements = slots
        val metadata = keys
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var word = metadata[i]
                if (((word.inv() shl 7) and word and MSB_MASK) != MSB_MASK) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((word and 0xffL) < 128L) {
                            val element = elements[(i shl 3) + j]
                            // Skips the set itself, so a set holding itself does not recurse into
                            // its own hashCode.
                            if (element != this) {
                                // Sums element hashes, with null counting as 0, so the result does
                                // not depend on slot order.
                                hash += element?.hashCode() ?: 0
                            }
                        }
                        word = word shr 8
                    }
                    if (bitCount != 8) {
                        return hash
                    }
                }
                if (i == lastIndex) {
                    return hash
                }
                i++
            }
        }
        return hash
    }

    final override fun toString(): String {
        // A self-reference prints as "(this)" instead of recursing.
        val format: (Any?) -> CharSequence = { element ->
            if (element === this) "(this)" else element.toString()
        }
        val builder = StringBuilder("[")
        val elements = slots
        val metadata = keys
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            var count = 0
            while (true) {
                var word = metadata[i]
                if (((word.inv() shl 7) and word and MSB_MASK) != MSB_MASK) {
                    val bitCount = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until bitCount) {
                        if ((word and 0xffL) < 128L) {
                            val element = elements[(i shl 3) + j]
                            if (count == -1) {
                                builder.append("...")
                                return builder.toString()
                            }
                            // ", " goes before every element except the first.
                            if (count != 0) {
                                builder.append(", ")
                            }
                            builder.append(format(element))
                            count++
                        }
                        word = word shr 8
                    }
                    if (bitCount != 8) {
                        break
                    }
                }
                if (i == lastIndex) {
                    break
                }
                i++
            }
        }
        builder.append("]")
        return builder.toString()
    }
}
