/*
 * Text node that accepts a visitor by passing itself to visit.
 */
package unnamed;

public final class TextHolder extends VisitableNode {
    public String text;

    @Override
    public final void accept(NodeVisitor visitor) {
        visitor.visit(this);
    }
}
