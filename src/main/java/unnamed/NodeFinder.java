/*
 * Returns the first node after the delegatable's own node whose kind set shares a bit with the
 * mask. It returns null if a node with kind bit 2 comes first or none matches.
 */
package unnamed;

public final class NodeFinder {
    public static final RenderState.Node findNodeOfKind(LifecycleCallbacks delegatable, int i) {
        RenderState.Node node = delegatable.getNode().child;
        // The walk is skipped entirely when the next node's aggregate set has no bit of the mask.
        if (node != null && (node.aggregateChildKindSet & i) != 0) {
            for (; node != null; node = node.child) {
                int kindSet = node.kindSet;
                if ((kindSet & 2) != 0) {
                    return null;
                }
                if ((kindSet & i) != 0) {
                    return node;
                }
            }
            return null;
        }
        return null;
    }
}
