/*
 * Message with two string fields, both empty by default. A default instance is registered when the
 * class loads, and dynamicMethod maps numbered requests to the default, a new instance, a
 * DelegatingRequest around the default, schema info or a shared parser.
 */
package unnamed;

public final class StringPairMessage extends MessageBase implements Mappable {
    private static volatile MessageParser PARSER;
    private static final StringPairMessage DEFAULT_INSTANCE = new StringPairMessage();
    private int presenceBits;
    private String first;
    private String second;

    static {
        MessageBase.registerDefaultInstance(StringPairMessage.class, DEFAULT_INSTANCE);
    }

    public StringPairMessage() {
        String str = "";
        this.first = str;
        this.second = str;
    }

    @Override
    public final Object dynamicMethod(int i) {
        int i2 = i - 1;
        // Codes are offset by one: 1 is the initialized byte, 3 the schema info, 4 a new instance,
        // 5 the DelegatingRequest, 6 the default and 7 the parser; any other value throws
        // NullPointerException.
        if (i2 == 0) {
            return Byte.valueOf((byte) 1);
        }
        if (i2 == 2) {
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        if (i2 == 3) {
            return new StringPairMessage();
        }
        if (i2 == 4) {
            return new DelegatingRequest(DEFAULT_INSTANCE);
        }
        if (i2 == 5) {
            return DEFAULT_INSTANCE;
        }
        if (i2 == 6) {
            // Double-checked locking on the volatile field creates the parser at most once across
            // threads.
            MessageParser parser = PARSER;
            if (parser == null) {
                synchronized (StringPairMessage.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new InstanceFactory(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }
            return parser;
        }
        throw null;
    }
}
