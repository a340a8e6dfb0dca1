/*
 * A node that passes itself to a visitor's visit method.
 */
package unnamed;

public final class VisitorNode extends NodeBase
{
    @Override
    public final void accept(final NodeVisitor visitor) {
        visitor.visit(this);
    }
}
