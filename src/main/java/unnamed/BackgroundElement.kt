/*
 * Describes a background of one color and shape and keeps a CanvasNode in step with it. create
 * fills a new node and sets its lastSize to Size.Unspecified. update copies the color, calls
 * lr2.f(node).N() only when the shape differs, then calls g53.a(node) on every update.
 */
package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.platform.InspectorInfo

internal class BackgroundElement(
    val color: Color,
    val shape: Shape,
    val inspector: InspectorInfo.() -> Unit
) : ModifierNodeElement<CanvasNode>() {
    val alpha = 1f
    override fun create() = CanvasNode().apply {
        color = this@BackgroundElement.color
        shape = this@BackgroundElement.shape
        lastSize = Size.Unspecified
    }
    override fun update(node: CanvasNode) {
        node.color = color
        if (node.shape != shape) {
            node.shape = shape
            lr2.f(node).N()
        }

        g53.a(node)
    }
    /**
     * Equality and hash use color, alpha and shape. The inspector lambda is left out, and alpha is
     * fixed at 1f.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? BackgroundElement ?: return false
        return color == otherModifier.color &&
            alpha == otherModifier.alpha &&
            shape == otherModifier.shape
    }
    override fun hashCode(): Int {
        var result = color.hashCode() * 31
        result = 31 * result + alpha.hashCode()
        result = 31 * result + shape.hashCode()
        return result
    }
}
