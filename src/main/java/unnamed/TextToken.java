/*
 * Block node holding a token's text with its raw form, its delimiter and its start and end
 * positions.
 */
package unnamed;

public final class TextToken extends BlockNode {

    @Override
    public final void accept(NodeVisitor nodeVisitor) {
        // Double dispatch: the visitor's overload for this node type handles it.
        nodeVisitor.visit(this);
    }
    public int end;
    public char delimiter;
    public int start;
    public String text;
    public String raw;
}
