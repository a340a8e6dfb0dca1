/*
 * Builds a SemanticsNode for a node state from the first SelectableItem found among nodes of kind
 * bit 8 in its chain. The search walks the chain from its head. Inside each matching node it does
 * a depth-first walk through the delegates of DelegatingNode instances, using a stack only when
 * one node has several matching delegates. The item's node, the flag, the state and its children
 * set, or a new set, form the result.
 */
package unnamed;

public final class NodeCoordinatorFactory {
    public static final SemanticsNode createCoordinator(NodeState nodeState, boolean z) {
        RenderState.Node head = nodeState.nodeChain.head;
        RenderState.Node selectable = null;
        // Walk the chain for the first node of kind 8, descending into the delegates of delegating nodes.
        if ((head.aggregateChildKindSet & 8) != 0) {
            // The label lets a hit deep in the delegate walk end the chain walk at once.
            search:
            for (; head != null; head = head.child) {
                if ((head.kindSet & 8) != 0) {
                    RenderState.Node candidate = head;
                    NodeVector stack = null;
                    while (candidate != null) {
                        if (candidate instanceof SelectableItem) {
                            selectable = candidate;
                            break search;
                        }
                        if ((candidate.kindSet & 8) != 0 && candidate instanceof DelegatingNode) {
                            RenderState.Node delegate = ((DelegatingNode) candidate).delegate;
                            int matches = 0;
                            for (; delegate != null; delegate = delegate.child) {
                                if ((delegate.kindSet & 8) != 0) {
                                    // The first matching delegate replaces the candidate directly.
                                    // Each later one pushes the pending candidate, then itself,
                                    // onto a stack created lazily with room for 16.
                                    if (++matches == 1) {
                                        candidate = delegate;
                                    } else {
                                        if (stack == null) {
                                            stack = new NodeVector<>(new RenderState.Node[16]);
                                        }
                                        if (candidate != null) {
                                            stack.add(candidate);
                                            candidate = null;
                                        }
                                        stack.add(delegate);
                                    }
                                }
                            }
                            // With exactly one matching delegate the walk moves on to it without
                            // the stack. With none or several, the next candidate is taken from
                            // the stack. For example, delegates A and B, both of kind 8, are both
                            // pushed before the stack is read.
                            if (matches == 1) {
                                continue;
                            }
                        }
                        candidate = DelegatableNodes.pop(stack);
                    }
                }
                // The chain walk stops as soon as a node's aggregate set lacks kind 8.
                if ((head.aggregateChildKindSet & 8) == 0) {
                    break;
                }
            }
        }
        // If no SelectableItem was found, selectable is still null and this throws
        // NullPointerException.
        selectable.getClass();
        RenderState.Node node = ((SelectableItem) selectable).getNode();
        ChildSet children = nodeState.getChildren();
        // A missing children set is replaced by a new ChildSet.
        if (children == null) {
            children = new ChildSet();
        }
        return new SemanticsNode(node, z, nodeState, children);
    }
}
