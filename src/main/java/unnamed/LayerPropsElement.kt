/*
 * Holds the layer properties scale, alpha, horizontal translation and clip, and copies them into a
 * LayerPropsNode. createNode copies them into a fresh node, and updateNode copies them into an
 * existing one. Equality and hashing cover only these values and leave out layerBlock, so two
 * elements with different lambdas but equal numbers compare equal.
 */
package unnamed

private class LayerPropsElement(
    val scaleX: Float,
    val scaleY: Float,
    val alpha: Float,
    val translationX: Float,
    val layerBlock: (RenderState.Append.Activity) -> Unit
) : StateKeyBase() {

    /**
     * Fixed at true, so every node built or updated here clips.
     */
    val clip = true

    override fun createNode() = LayerPropsNode().also {
        it.scaleX = scaleX
        it.scaleY = scaleY
        it.alpha = alpha
        it.translationX = translationX
        it.clip = clip
    }

    override fun updateNode(node: RenderState.Node) {
        (node as LayerPropsNode).also {
            it.scaleX = scaleX
            it.scaleY = scaleY
            it.alpha = alpha
            it.translationX = translationX
            it.clip = clip
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is LayerPropsElement) return false

        if (scaleX != other.scaleX) return false
        if (scaleY != other.scaleY) return false
        if (alpha != other.alpha) return false
        if (translationX != other.translationX) return false
        if (clip != other.clip) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds each field in the same order as equals, multiplying by 31 at each step.
        var result = scaleX.hashCode()
        result = 31 * result + scaleY.hashCode()
        result = 31 * result + alpha.hashCode()
        result = 31 * result + translationX.hashCode()
        result = 31 * result + clip.hashCode()
        return result
    }
}
