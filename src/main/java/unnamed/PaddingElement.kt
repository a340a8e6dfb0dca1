/*
 * Carries four padding values into a PaddingNode, filling a new node in create and overwriting an
 * existing one in update. Equality and hashing cover the four values and rtlAware, but not
 * inspectorInfo.
 */
package unnamed

internal class PaddingElement(
    val start: Float,
    val top: Float,
    val end: Float,
    val bottom: Float,
    val inspectorInfo: InspectorInfo.() -> Unit
) : StateKeyBase() {
    /**
     * Always true, yet still copied to the node and included in equals and hashCode.
     */
    val rtlAware: Boolean = true

    init {
        // NaN stands for an unspecified padding and is accepted
        if (!listOf(start, top, end, bottom).all { it >= 0f || it.isNaN() }) {
            // A negative value such as -1f fails both checks and throws from the constructor.
            throwIllegalArgumentException("Padding must be non-negative")
        }
    }

    override fun create(): RenderState.Node {
        val node = PaddingNode()
        node.start = start
        node.top = top
        node.end = end
        node.bottom = bottom
        node.rtlAware = rtlAware
        return node
    }

    /**
     * The cast throws if handed a node that is not a PaddingNode.
     */
    override fun update(node: RenderState.Node) {
        node as PaddingNode
        node.start = start
        node.top = top
        node.end = end
        node.bottom = bottom
        node.rtlAware = rtlAware
    }

    /**
     * Built from the same fields as equals, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        var result = start.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + end.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + rtlAware.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (other !is PaddingElement) return false
        // Float.equals treats NaN as equal to NaN, so two elements with unspecified padding in the
        // same place compare equal.
        return start.equals(other.start) &&
            top.equals(other.top) &&
            end.equals(other.end) &&
            bottom.equals(other.bottom) &&
            rtlAware == other.rtlAware
    }
}
