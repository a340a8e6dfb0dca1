/*
 * Node with three mutable string fields that accepts a NodeVisitor by calling its visit with
 * itself.
 */
package unnamed;

public final class SerializableRecord extends LinkedNode2 {
    public String value1;
    public String value2;
    public String value3;

    public SerializableRecord() {}

    @Override
    public final void attach(NodeVisitor visitor) {
        visitor.visit(this);
    }

    /**
     * The int argument is ignored; both constructors leave every field null.
     */
    public SerializableRecord(int i) {}
}
