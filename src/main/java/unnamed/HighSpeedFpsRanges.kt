package unnamed

import android.util.Range
import android.util.Size

class HighSpeedFpsRanges(
    val provider: CharacteristicsProvider,
) {
    val sizesLazy: Lazy<Any?> = lazy(SizesLazyInitializer(0, this))
    val rangesLazy: Lazy<Any?> = lazy(RangesLazyInitializer(this))
    val configMapLazy: Lazy<Any?> = lazy(ConfigMapLazyInitializer(0, this))
    val streamConfigsLazy: Lazy<Any?> = lazy(StreamConfigsLazyInitializer(0, this))

    /** Returns the high speed FPS ranges usable for one or two streams of the same size, or null if there are none. */
    fun getHighSpeedFpsRanges(sizes: List<Size>): Array<Range<Int>>? {
        // Only one size, or two equal sizes, qualify. For example, [1920x1080, 1280x720] returns
        // null.
        if (sizes.size !in 1..2 || sizes.distinct().size != 1) return null
        var ranges = getFpsRangesFor(sizes[0])
        if (ranges.isEmpty()) return null
        // With two streams, keep only fixed frame rate ranges.
        if (sizes.size == 2) ranges = ranges.filter { it.lower == it.upper }
        return ranges.toTypedArray()
    }

    /** Returns the high speed video FPS ranges for the given size, or an empty list if they can't be read. */
    fun getFpsRangesFor(size: Size): List<Range<Int>> {
        // Any failure, such as a failed cast or a missing map, gives an empty list instead of
        // throwing.
        val ranges = runCatching {
            val configMap = configMapLazy.value as StreamConfigurationMapWrapper
            configMap.impl.streamConfigurationMap?.getHighSpeedVideoFpsRangesFor(size)
        }.getOrNull()
        return ranges?.asList()?.toList() ?: emptyList()
    }

    companion object {
        @JvmField
        val HIGH_SPEED_FPS_RANGE: Range<Int> = Range(120, 120)

        @JvmStatic
        fun <T> intersectAll(lists: List<List<T>>): List<T> {
            if (lists.isEmpty()) return emptyList()
            val iterator = lists.iterator()
            // The first list is copied so that retainAll leaves the caller's lists untouched. For
            // example, [a, b, c] and [b, c, d] give [b, c], in the first list's order.
            val result = ArrayList(iterator.next())
            while (iterator.hasNext()) {
                result.retainAll(iterator.next())
            }
            return result
        }
    }
}
