/*
 * Renders a paragraph node: it visits the children, sets spans over the text they added, and wraps
 * the result in block separation unless the paragraph sits in a tight list.
 */
package unnamed;

public final class ParagraphVisitor implements NodeVisitor<ParagraphNode> {
    @Override
    public final void visit(NodeRenderer renderer, LinkedNode2 linkedNode2) {
        ParagraphNode paragraph = (ParagraphNode) linkedNode2;
        ContainerNode owner = (ContainerNode) paragraph.owner;
        ContainerNode grandOwner;
        boolean tight;
        // a paragraph inside a tight list gets no block separation
        if (owner != null && (grandOwner = (ContainerNode) owner.owner) instanceof ListNode) {
            tight = ((ListNode) grandOwner).tight;
        } else {
            tight = false;
        }
        if (!tight) {
            renderer.blockStart();
        }
        // The length before visiting marks where the paragraph's text starts, so setSpansForNode
        // covers only what the children added.
        int length = renderer.length();
        renderer.visitChildren(paragraph);
        // The flag is written before setSpansForNode so that call sees this paragraph's value;
        // writing false too clears any earlier true.
        CoreProps.PARAGRAPH_IN_TIGHT_LIST.set(renderer.renderProps, tight);
        renderer.setSpansForNode(paragraph, length);
        if (!tight) {
            renderer.blockEnd(paragraph);
        }
    }
}
