package unnamed

/**
 * Restores a [PackedOffset] from a saved list of two floats, or the unspecified value
 * when `false` was saved.
 */
class FloatPairToLongMapper : (Any?) -> PackedOffset {
    override fun invoke(o: Any?): PackedOffset = if (o == false) {
        PackedOffset(0x7fc00000_7fc00000)
    } else {
        o as List<*>
        val x = o[0] as Float
        val y = o[1] as Float
        // Masking drops y's sign extension so a negative y cannot overwrite x in the upper half.
        val a = x.toRawBits().toLong()
        val b = y.toRawBits().toLong() and 4294967295L
        PackedOffset((a shl 32) or b)
    }
}
