/*
 * Finds the nearest node of type ProfileState by walking this node's modifier chain and then each
 * ancestor layout node's chain, looking only at nodes whose kind bits include 0x400. Inside each
 * chain it also descends into the delegates of MeasureNode instances, keeping extra matching
 * delegates on a stack. If no such node is found, or the one found has a different provider, and
 * this node has a provider, the focus direction picks a branch that calls provide(). Otherwise the
 * result is null.
 */
@file:JvmName("BeyondBoundsLayoutSearch")

package unnamed

inline fun <T> ProfileState.searchBeyondBounds(
    focusDirection: Int,
    block: Provider3.Predicate.() -> T?
): T? {
    // The search must start from an attached node; otherwise check throws IllegalStateException.
    check(head.isAttached) { "visitAncestors called on an unattached node" }
    var node: UiModifier.Node? = head.child
    var ancestor: LayoutTreeNode? = requireLayoutNode()
    var beyondBoundsLayoutModifierNode: ProfileState? = null

    search@ while (ancestor != null) {
        // The aggregate mask lets a whole ancestor be skipped when none of its nodes carries bit
        // 0x400.
        if (ancestor.nodes.headNode.aggregateMask and 0x400 != 0) {
            while (node != null) {
                if (node.kindSet and 0x400 != 0) {
                    var current: UiModifier.Node? = node
                    var mutableVector: MutableVector<UiModifier.Node>? = null
                    while (current != null) {
                        // The first ProfileState reached ends the whole search through the
                        // labelled break, so the nearest match wins.
                        if (current is ProfileState) {
                            beyondBoundsLayoutModifierNode = current
                            break@search
                        }
                        // A node can delegate to other nodes, so we have to search through each
                        // delegate to see if it matches the condition as well.
                        if (current.kindSet and 0x400 != 0 && current is MeasureNode) {
                            // Counting matching delegates decides the walk. With exactly one,
                            // current moves to it and the loop repeats without popping. With two
                            // or more, the nodes are pushed onto the stack. For example, matching
                            // delegates A then B give count 1 with current = A, then count 2,
                            // which pushes A and then B, and the next pop returns B.
                            var count = 0
                            var delegate = current.delegate
                            while (delegate != null) {
                                if (delegate.kindSet and 0x400 != 0) {
                                    count++
                                    if (count == 1) {
                                        current = delegate
                                    } else {
                                        val vector = mutableVector
                                            ?: MutableVector(arrayOfNulls<UiModifier.Node>(16)).also { mutableVector = it }
                                        current?.let { vector.push(it) }
                                        current = null
                                        vector.push(delegate)
                                    }
                                }
                                delegate = delegate.next
                            }
                            if (count == 1) continue
                        }
                        // The next node comes from the stack of pending delegates; once that
                        // yields null, this chain's inner walk ends.
                        current = mutableVector.popOrNull()
                    }
                }
                node = node.child
            }
        }
        ancestor = ancestor.parent
        // For each ancestor after the first, the walk starts again at that ancestor's tail node.
        node = ancestor?.nodes?.tailNode
    }

    // Providers are compared by reference, so a found node sharing this provider leads straight to
    // null.
    if (beyondBoundsLayoutModifierNode == null || beyondBoundsLayoutModifierNode.provider != provider) {
        val beyondBoundsLayout = provider
        if (beyondBoundsLayout != null) {
            // Directions are handled in pairs 1–2, 3–4 and 5–6; any other value makes error throw
            // IllegalStateException.
            return when (focusDirection) {
                5, 6 -> {
                    beyondBoundsLayout
                        .provide()
                }
                3, 4 -> {
                    beyondBoundsLayout
                        .provide()
                }
                1, 2 -> {
                    beyondBoundsLayout
                        .provide()
                }
                else -> error("Unsupported direction for beyond bounds layout")
            }
        }
    }
    // Reached when this node has no provider, or when the nearest matching node shares this node's
    // provider.
    return null
}
