/*
 * Layout node predicate whose answer comes straight from a call on the node's D property.
 */
package unnamed

object FieldBitSelector : (LayoutNode) -> Boolean {
    override fun invoke(node: LayoutNode): Boolean {
        return node.D.d(8)
    }
}
