/*
 * Keeps NodeState objects ordered by ItemComparators.itemComparator inside a uta. add and remove
 * first check node.b() and pass an error message to jq5.b when that check is false. remove returns
 * the result of uta.remove.
 */
package unnamed;

public final class DepthSortedSet {
    public final uta<NodeState> nodes = new uta<>(ItemComparators.itemComparator);

    public final void add(NodeState node) {
        if (!node.b()) {
            jq5.b("DepthSortedSet.add called on an unattached node");
        }
        this.nodes.add(node);
    }

    public final boolean remove(NodeState node) {
        if (!node.b()) {
            jq5.b("DepthSortedSet.remove called on an unattached node");
        }
        return this.nodes.remove(node);
    }

    @Override
    public final String toString() {
        return this.nodes.toString();
    }
}
