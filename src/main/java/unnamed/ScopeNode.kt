/*
 * Tree node whose children mix LocationHolder items and nested ScopeNode instances; lookups
 * recurse into nested nodes, and removal prunes nodes left empty.
 */
package unnamed

internal class ScopeNode {

    var children: ArrayList<Any>? = null

    val depth: Int
        get() = 0

    val name: String?
        get() = null

    fun containsItem(qs: LocationHolder): Boolean {
        return children?.any {
            it == qs || ((it as? ScopeNode)?.containsItem(qs) ?: false)
        } ?: false
    }

    /**
     * Follows the last nested node at each level: if this node's last nested node is B and B's is
     * C, C is returned.
     */
    fun getRoot(): ScopeNode {
        var target: ScopeNode = this
        var next: Any? = target.children?.lastOrNull { it is ScopeNode }

        while (next is ScopeNode) {
            target = next
            next = next.children?.lastOrNull { it is ScopeNode }
        }

        return target
    }

    /**
     * Returns false only when this node's children run out and are set to null, telling the parent
     * to drop it; the reverse walk keeps unvisited indices valid after removeAt.
     */
    fun removeItem(qs: LocationHolder): Boolean {
        if (children != null) {
            children!!.indices.reversed().forEach {

                val item: Any = children!![it]

                if (item is LocationHolder) {
                    if (item === qs) {
                        children!!.removeAt(it)
                    }
                } else if (item is ScopeNode && !item.removeItem(qs)) {
                    children!!.removeAt(it)
                }
            }
            if (children!!.isEmpty()) {
                children = null
                return false
            }
        }
        return true
    }
}
