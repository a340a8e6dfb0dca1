/*
 * Shared string-key, message-value schema pair built once at class load.
 */
package unnamed;

public final class MessageSchemaHolder {
    public static final ValuePair messageSchema;

    static {
        messageSchema = new ValuePair(FieldType.STRING, FieldType.MESSAGE, DefaultMessage.getDefaultInstance());
    }
}
