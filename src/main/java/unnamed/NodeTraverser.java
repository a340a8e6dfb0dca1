/*
 * Callback contract for moving literal nodes, comparing nodes, and reporting an opening character,
 * a closing character and a level.
 */
package unnamed;

public interface NodeTraverser {

    void moveElement(LiteralNode node, LiteralNode nextNode, int operatorPosition);

    int compareNodes(TreeNode parent, TreeNode other);

    char getCloseChar();

    char getOpenChar();

    int getLevel();
}
