/*
 * Node whose attach passes itself to the given visitor's visit method.
 */
package unnamed;

public final class VisitorImpl extends LinkedNode2 {

    @Override
    public final void attach(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
