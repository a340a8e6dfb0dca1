/*
 * A named node that can receive lists of its parents and children.
 */
package unnamed;

import java.util.List;

public interface TreeNode {
    String getName();

    void updateRelations(List<TreeNode> parents, List<TreeNode> children);
}
