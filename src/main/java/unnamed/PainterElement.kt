/*
 * Describes how a painter is drawn: its alpha, color filter, alignment and content scale, and
 * whether it is sized to the painter's intrinsic size. createNode builds a PainterNode from these
 * values, and update copies them onto an existing node. On update the node is asked to remeasure
 * only when intrinsic sizing is affected, and it is redrawn every time. equals and hashCode both
 * cover the same six values.
 */
package unnamed

internal class PainterElement(
    val painter: DrawingModifierBase,
    val alpha: Float,
    val colorFilter: ColorFilterHolder?
) : StateKeyBase<PainterNode>() {
    val sizeToIntrinsics: Boolean = true
    val alignment: AlignmentRule = SizeAdjuster.SizeDefaults.defaultAlignment
    val contentScale: RenderScope.Defaults.Scale = RenderScope.Defaults.scale

    override fun createNode(): PainterNode {
        val node = PainterNode()
        node.painter = painter
        node.sizeToIntrinsics = sizeToIntrinsics
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        return node
    }

    override fun update(node: PainterNode) {
        val shouldInvalidateMeasure = node.sizeToIntrinsics != sizeToIntrinsics ||
                (sizeToIntrinsics && !PackedSize.areEqual(node.painter.getIntrinsicSize(), painter.getIntrinsicSize()))
        node.painter = painter
        node.sizeToIntrinsics = sizeToIntrinsics
        node.alignment = alignment
        node.contentScale = contentScale
        node.alpha = alpha
        node.colorFilter = colorFilter
        if (shouldInvalidateMeasure) {
            // Remeasuring is requested only when the size can change; a change to alpha or filter
            // alone skips it.
            NodeTree.layoutNodeOf(node).invalidateMeasurement()
        }
        // Redraw is requested on every update, since painter, alpha or filter may have changed
        // without any size change.
        DrawInvalidation.invalidate(node)
    }

    override fun hashCode(): Int {
        var result = painter.hashCode()
        result = BooleanHashCombiner.combine(result * 31, sizeToIntrinsics, 31)
        result = (alignment.hashCode() + result) * 31
        result = (contentScale.hashCode() + result) * 31
        result = FloatHashCombiner.combine(alpha, result, 31)
        return result + (colorFilter?.hashCode() ?: 0)
    }

    override fun toString(): String = "PainterElement(painter=$painter, sizeToIntrinsics=$sizeToIntrinsics, alignment=$alignment, contentScale=$contentScale, alpha=$alpha, colorFilter=$colorFilter)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PainterElement) return false
        return painter == other.painter &&
            sizeToIntrinsics == other.sizeToIntrinsics &&
            alignment == other.alignment &&
            contentScale == other.contentScale &&
            java.lang.Float.compare(alpha, other.alpha) == 0 &&
            colorFilter == other.colorFilter
    }
}
