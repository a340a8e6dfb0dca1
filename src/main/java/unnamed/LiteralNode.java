/*
 * Node holding a string literal. describe renders it as literal= followed by the value, attach
 * hands the node to the visitor's LiteralNode overload, and the no-argument constructor leaves
 * literal null.
 */
package unnamed;

public final class LiteralNode extends LinkedNode2 {

	public String literal;

	public LiteralNode(String literal) {
		this.literal = literal;
	}

	@Override
	public final String describe() {
		return "literal=" + literal;
	}

	@Override
	public final void attach(NodeVisitor visitor) {
		visitor.visit(this);
	}

	public LiteralNode() {
	}
}
