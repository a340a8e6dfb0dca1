/*
 * Holds one immutable set of border styling values under a label: path segments with a count,
 * optional fill and stroke sessions with their widths, radius, flags, spacing, padding, offsets
 * and alpha. equals and hashCode are written by hand and take every constructor property into
 * account, one field at a time.
 */
package unnamed

import androidx.core.graphics.PathSegment

class BorderStyle(
    override val label: String,
    val items: List<PathSegment>,
    val count: Int,
    val fill: BaseSession?,
    val fillWidth: Float,
    val stroke: BaseSession?,
    val strokeWidth: Float,
    val radius: Float,
    val flags: Int,
    val spacing: Int,
    val padding: Float,
    val offsetX: Float,
    val offsetY: Float,
    val alpha: Float
) : StyleBase() {
    /**
     * Rejects subclasses by comparing runtime classes, then compares the scalar fields one by one
     * and the segment list last, element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as BorderStyle
        if (label != other.label) return false
        if (fill != other.fill) return false
        if (fillWidth != other.fillWidth) return false
        if (stroke != other.stroke) return false
        if (strokeWidth != other.strokeWidth) return false
        if (radius != other.radius) return false
        if (flags != other.flags) return false
        if (spacing != other.spacing) return false
        if (padding != other.padding) return false
        if (offsetX != other.offsetX) return false
        if (offsetY != other.offsetY) return false
        if (alpha != other.alpha) return false
        if (count != other.count) return false
        if (items != other.items) return false
        return true
    }

    /**
     * Folds every property in with the multiplier 31; a null fill or stroke contributes 0.
     */
    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (fill?.hashCode() ?: 0)
        result = 31 * result + fillWidth.hashCode()
        result = 31 * result + (stroke?.hashCode() ?: 0)
        result = 31 * result + strokeWidth.hashCode()
        result = 31 * result + radius.hashCode()
        result = 31 * result + flags
        result = 31 * result + spacing
        result = 31 * result + padding.hashCode()
        result = 31 * result + offsetX.hashCode()
        result = 31 * result + offsetY.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + count.hashCode()
        return result
    }
}
