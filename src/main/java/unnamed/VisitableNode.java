/*
 * Double-dispatch node: accept passes this node to the visitor's visit method, so es6 picks the
 * overload that matches its type.
 */
package unnamed;

public final class VisitableNode extends ww0 {
    @Override
    public final void accept(es6 visitor) {
        visitor.visit(this);
    }
}
