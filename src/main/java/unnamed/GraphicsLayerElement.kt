/*
 * Describes a graphics layer setup in which only transformOrigin and the two shadow colours vary
 * per instance. Scale, alpha, camera distance, shape, clip and blendMode are fixed, and six
 * further properties appear only as 0.0f literals. createNode builds a GraphicsLayerNode from
 * these values plus a GraphicsLayerBlock bound to that node. update copies the same values onto an
 * existing node and, if the node is attached, passes its block to the wrapped coordinator. equals
 * and hashCode walk the full property list in the same order, so two elements with equal varying
 * values compare equal and hash alike.
 */
package unnamed

import kotlin.jvm.internal.Intrinsics

/**
 * transformOrigin is a packed Long, printed by toString inside TransformOrigin(packedValue=...);
 * both colours are Longs compared with colorEquals.
 */
internal class GraphicsLayerElement(
    val transformOrigin: Long,
    val ambientShadowColor: Long,
    val spotShadowColor: Long
) : NodeHolder<GraphicsLayerNode>() {
    val scaleX = 1.0f
    val scaleY = 1.0f
    val alpha = 1.0f
    val cameraDistance = 8.0f
    val shape = Shapes.RectangleShape
    val clip = true
    /**
     * Blend mode is kept as an Int code and rendered through blendModeToString in toString.
     */
    val blendMode: Int = 3
    public override fun hashCode(): Int {
        var result: Int
        // Fields are folded in the order toString prints them, each step getting 31 as its
        // multiplier argument; changing the order changes every hash.
        result = java.lang.Float.hashCode(scaleX) * 31
        result = HashUtil.hashCombine(scaleY, result, 31)
        result = HashUtil.hashCombine(alpha, result, 31)

        // Six constant 0.0f values fill the positions of the six zero properties printed by
        // toString, from translationX to rotationZ.
        result = HashUtil.hashCombine(0.0f, result, 31)
        result = HashUtil.hashCombine(0.0f, result, 31)
        result = HashUtil.hashCombine(0.0f, result, 31)
        result = HashUtil.hashCombine(0.0f, result, 31)
        result = HashUtil.hashCombine(0.0f, result, 31)
        result = HashUtil.hashCombine(0.0f, result, 31)

        result = HashUtil.hashCombine(cameraDistance, result, 31)

        result = LongHashCombiner.hashCombine(transformOrigin, result, 31)
        result = (shape.hashCode() + result) * 31
        // clip is the one step given 31 * 31 as its multiplier argument.
        result = BooleanHashHelper.hashCombine(result, clip, 31 * 31)

        result = LongHashCombiner.hashCombine(ambientShadowColor, result, 31)
        result = LongHashCombiner.hashCombine(spotShadowColor, result, 31)

        // A constant 0 is folded in before blendMode, so hashes stay aligned with the full
        // property list.
        result = IntHashUtils.hashCombine(0, result, 31)
        result = IntHashUtils.hashCombine(blendMode, result, 31)

        return result
    }

    /**
     * Must assign the same fields as createNode; a field set in only one of them would leave
     * reused nodes different from new ones.
     */
    public override fun update(node: GraphicsLayerNode) {
        node.scaleX = scaleX
        node.scaleY = scaleY
        node.alpha = alpha

        node.cameraDistance = cameraDistance
        node.transformOrigin = transformOrigin
        node.shape = shape
        node.clip = clip
        node.ambientShadowColor = ambientShadowColor
        node.spotShadowColor = spotShadowColor
        node.blendMode = blendMode
        val block = node.block
        // Only an attached node has a coordinator chain to refresh; a detached node just keeps the
        // new values.
        if (node.node.isAttached) {
            // If the wrapped coordinator is null, the new values stay on the node and no layer
            // block is pushed.
            val coordinator = NodeTree.coordinatorFor(node, 2).wrapped
            if (coordinator != null) {
                coordinator.updateLayerBlock(block, true)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GraphicsLayerElement) return false
        if (java.lang.Float.compare(scaleX, other.scaleX) != 0) return false
        if (java.lang.Float.compare(scaleY, other.scaleY) != 0) return false
        if (java.lang.Float.compare(alpha, other.alpha) != 0) return false
        // These compare constants with themselves and never return false, so the zero properties
        // never make two elements differ.
        if (java.lang.Float.compare(0.0f, 0.0f) != 0) return false
        if (java.lang.Float.compare(0.0f, 0.0f) != 0) return false
        if (java.lang.Float.compare(0.0f, 0.0f) != 0) return false
        if (java.lang.Float.compare(0.0f, 0.0f) != 0) return false
        if (java.lang.Float.compare(0.0f, 0.0f) != 0) return false
        if (java.lang.Float.compare(0.0f, 0.0f) != 0) return false
        if (java.lang.Float.compare(cameraDistance, other.cameraDistance) != 0) return false
        // transformOrigin is compared as its raw packed Long, while the colours go through
        // colorEquals.
        if (transformOrigin != other.transformOrigin) return false
        if (!Intrinsics.areEqual(shape, other.shape)) return false
        if (clip != other.clip) return false
        if (!ColorUtils2.colorEquals(ambientShadowColor, other.ambientShadowColor)) return false
        return if (!ColorUtils2.colorEquals(spotShadowColor, other.spotShadowColor)) false else blendMode == other.blendMode
    }

    /**
     * Also prints the fixed and zero properties, e.g. renderEffect=null, compositingStrategy value
     * 0 and colorFilter=null, so output has the same shape for every instance.
     */
    override fun toString(): String {
        return "GraphicsLayerElement(scaleX=" + scaleX + ", scaleY=" + scaleY + ", alpha=" + alpha + ", translationX=" + 0.0f + ", translationY=" + 0.0f + ", shadowElevation=" + 0.0f + ", rotationX=" + 0.0f + ", rotationY=" + 0.0f + ", rotationZ=" + 0.0f + ", cameraDistance=" + cameraDistance + ", transformOrigin=" + "TransformOrigin(packedValue=" + transformOrigin + ")" + ", shape=" + shape + ", clip=" + clip + ", renderEffect=" + null + ", ambientShadowColor=" + ColorUtils2.colorToString(
            ambientShadowColor
        ) + ", spotShadowColor=" + ColorUtils2.colorToString(
            spotShadowColor
        ) + ", compositingStrategy=CompositingStrategy(value=0)" + ", blendMode=" + BlendModeHelper.blendModeToString(
            blendMode
        ) + ", colorFilter=null)"
    }

    override fun createNode(): GraphicsLayerNode {
        val node = GraphicsLayerNode()
        node.scaleX = scaleX
        node.scaleY = scaleY
        node.alpha = alpha

        node.cameraDistance = cameraDistance
        node.transformOrigin = transformOrigin
        node.shape = shape
        node.clip = clip
        node.ambientShadowColor = ambientShadowColor
        node.spotShadowColor = spotShadowColor
        node.blendMode = blendMode
        // The block is given this node, so the block that update later hands to the coordinator is
        // tied to the same node.
        node.block = GraphicsLayerBlock(node)
        return node
    }
}
