/*
 * Returns the value that a semantics node holds under one fixed key.
 */
package unnamed

object WorkItemValueSelector : (SemanticsNode) -> Any? {
    private val key = SemanticsProperties.y
    override fun invoke(node: SemanticsNode): Any? {
        val any = node.k().a.b(key)
        return any
    }
}
