package unnamed

import android.text.Layout

/**
 * Resolves ALIGN_LEFT and ALIGN_RIGHT by name, falling back to ALIGN_NORMAL.
 */
object TextAlignments {
    /**
     * ALIGN_LEFT if present, else ALIGN_NORMAL.
     */
    @JvmField
    val startAlignment: Layout.Alignment

    /**
     * ALIGN_RIGHT if present, else ALIGN_NORMAL.
     */
    @JvmField
    val endAlignment: Layout.Alignment

    /**
     * Constants are matched by name, so a platform without them leaves both alignments at
     * ALIGN_NORMAL.
     */
    init {
        val values = Layout.Alignment.values()
        var start = Layout.Alignment.ALIGN_NORMAL
        var end = Layout.Alignment.ALIGN_NORMAL
        @Suppress("ReplaceRangeToWithUntil")
        for (i in 0..(values.size - 1)) {
            val value = values[i]
            when (value.name) {
                "ALIGN_LEFT" -> start = value
                "ALIGN_RIGHT" -> end = value
            }
        }
        startAlignment = start
        endAlignment = end
    }
}
