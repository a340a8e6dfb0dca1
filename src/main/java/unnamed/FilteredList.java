/*
 * Collects the ids of a semantics node's children that the given ChangeSet contains, keeping the
 * children's order, and stores the node's childSet next to them.
 */
package unnamed;

import java.util.List;

public final class FilteredList {
    public final ChildSet owner;
    public final IdList filteredItems;

    public FilteredList(SemanticsNode baseNode, ChangeSet<NodeEntry> filter) {
        this.owner = baseNode.childSet;
        List<SemanticsNode> rawList = SemanticsNode.getChildren(4, baseNode);
        // The capacity is the full child count, which is an upper bound on how many ids get added.
        IdList initial = new IdList(rawList.size());
        int nodeCount = rawList.size();
        for (int i = 0; i < nodeCount; i++) {
            SemanticsNode child = rawList.get(i);
            if (filter.contains(child.id)) {
                initial.add(child.id);
            }
        }
        this.filteredItems = initial;
    }
}
