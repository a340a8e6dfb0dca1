package unnamed

import android.graphics.Color

/**
 * Reads the colour strings the backend sends ("#RRGGBB", "#AARRGGBB" or a colour name).
 */
object ColorParser {
    /**
     * Color.parseColor of the string, or null for a null string or one it rejects, so callers
     * keep their own colour instead of crashing.
     */
    @JvmStatic
    fun parseColor(color: String?): Int? = color?.let {
        try {
            Color.parseColor(it)
        } catch (e: Exception) {
            null
        }
    }
}

/** The colour this string names, or null (see [ColorParser.parseColor]). */
fun String?.toColor(): Int? = ColorParser.parseColor(this)
