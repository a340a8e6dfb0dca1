/*
 * Node holding a mutable char; accept dispatches it to Visitor.visit.
 */
package unnamed;

public final class CharValueNode extends ValueNode {
    public char value;

    @Override
    public final void accept(Visitor visitor) {
        visitor.visit(this);
    }
}
