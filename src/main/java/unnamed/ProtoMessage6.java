/*
 * Lite protocol-buffer style message that holds a repeated list of items. When the class loads, a
 * single default instance is registered with LiteMessageBase. dynamicMethod answers the message
 * runtime's requests for the schema, new instances, builders, the default instance and the parser.
 */
package unnamed;

import java.util.List;

public final class ProtoMessage6 extends LiteMessageBase implements ReadableMessage
{
    private static volatile MessageParser PARSER;
    private static final ProtoMessage6 DEFAULT_INSTANCE = new ProtoMessage6();
    /**
     * Starts as the shared empty list, so getItemCount() returns 0 for a new message or for the
     * default instance.
     */
    private ProtoList items = ProtoArrayList.EMPTY;

    static {
        LiteMessageBase.registerDefaultInstance(ProtoMessage6.class, DEFAULT_INSTANCE);
    }

    public static ProtoMessage6 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    // Dispatches the message runtime's requests by their one-based index
    @Override
    public final Object dynamicMethod(int method) {
        int index = method - 1;
        // With index = method - 1, method 1 returns the byte 1, 3 the schema, 4 a new message, 5 a
        // builder on the default instance, 6 the default instance, and 7 the parser.
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            MessageParser parser = ProtoMessage6.PARSER;
                            // Double-checked locking: the volatile read skips the lock once PARSER
                            // is set, and the second read inside the lock stops two threads from
                            // each creating a parser.
                            if (parser == null) {
                                MessageParser created;
                                synchronized (ProtoMessage6.class) {
                                    created = ProtoMessage6.PARSER;
                                    if (created == null) {
                                        created = new DefaultMessageParser(ProtoMessage6.DEFAULT_INSTANCE);
                                        ProtoMessage6.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return ProtoMessage6.DEFAULT_INSTANCE;
                    }
                    return new ProtoMessage6Builder(ProtoMessage6.DEFAULT_INSTANCE);
                }
                return new ProtoMessage6();
            }
            Object[] objects = {"", ItemMessage.class};
            ProtoMessage6 defaultInstance = ProtoMessage6.DEFAULT_INSTANCE;
            return new RawMessageSchema(defaultInstance, "", objects);
        }
        return (byte) 1;
    }

    public final List getItems() {
        return items;
    }

    public final int getItemCount() {
        return items.size();
    }
}
