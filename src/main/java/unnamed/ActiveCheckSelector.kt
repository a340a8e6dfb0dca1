/*
 * Layout node predicate that yields false whenever the node's e() returns null.
 */
package unnamed

object ActiveCheckSelector : (LayoutNode) -> Boolean {
    override fun invoke(node: LayoutNode): Boolean {
        return node.e()?.c ?: false
    }
}
