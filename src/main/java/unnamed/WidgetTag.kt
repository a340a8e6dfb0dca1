/*
 * Pairs a background colour integer with widget text and compares, hashes and prints them as a
 * value.
 */
package unnamed

import ru.syredex.android.feed.widget.base.WidgetText

class WidgetTag(
    val backgroundColor: Int,
    val text: WidgetText
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WidgetTag) return false

        if (backgroundColor != other.backgroundColor) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // An Int's hashCode is the value itself. For example, colour 5 and a text hash of 7 give
        // 31*5+7 = 162.
        var result = backgroundColor.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "WidgetTag(backgroundColor=$backgroundColor, text=$text)"
    }
}
