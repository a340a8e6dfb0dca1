/*
 * Defines a generated message with four optional fields: name, flag, label and timestamp. Setting
 * a field also sets its own presence bit. The static block registers the shared default instance,
 * create returns a builder from it, and dynamicMethod answers runtime requests by index, including
 * one for a lazily created parser.
 */
package unnamed;

public final class LocalDataRecord extends GeneratedMessageBase implements MessageMarker {
    private static volatile MessageParser PARSER;
    private static final LocalDataRecord DEFAULT_INSTANCE = new LocalDataRecord();
    /**
     * Presence bits are 1 for name, 2 for flag, 4 for label and 8 for timestamp. Each setter ORs
     * in its bit, so a field set to its default value still counts as present.
     */
    private int bitField0_;
    private boolean flag_;
    private long timestamp_;
    private String name_ = "";
    private String label_ = "";

    static {
        GeneratedMessageBase.registerDefaultInstance(LocalDataRecord.class, DEFAULT_INSTANCE);
    }

    public static LocalDataRecordBuilder create() {
        return (LocalDataRecordBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setTimestamp(long value) {
        this.bitField0_ |= 8;
        this.timestamp_ = value;
    }

    // Dispatches on the generated-message method index.
    @Override
    public final Object dynamicMethod(int method) {
        // Subtracting one maps method 1 to the byte result 1, 3 to message info, 4 to a new
        // instance, 5 to a new builder, 6 to the default instance and 7 to the parser. Any other
        // value, including 2, throws a NullPointerException.
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                throw null;
                            }
                            MessageParser parser = LocalDataRecord.PARSER;
                            // The volatile read plus a second read inside the class lock ensure
                            // that only one parser is created, even if several threads arrive at
                            // once.
                            if (parser == null) {
                                MessageParser created;
                                synchronized (LocalDataRecord.class) {
                                    created = LocalDataRecord.PARSER;
                                    if (created == null) {
                                        created = new DefaultParser(LocalDataRecord.DEFAULT_INSTANCE);
                                        LocalDataRecord.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return LocalDataRecord.DEFAULT_INSTANCE;
                    }
                    return new LocalDataRecordBuilder(LocalDataRecord.DEFAULT_INSTANCE);
                }
                return new LocalDataRecord();
            }
            Object[] fields = {"", "", "", "", ""};
            LocalDataRecord defaultInstance = LocalDataRecord.DEFAULT_INSTANCE;
            return new MessageInfo(defaultInstance,
                    "",
                    fields);
        }
        return (byte) 1;
    }

    public final void setName(String value) {
        this.bitField0_ |= 1;
        this.name_ = value;
    }

    /**
     * setFlag takes no argument and can only set the flag to true.
     */
    public final void setFlag() {
        this.bitField0_ |= 2;
        this.flag_ = true;
    }

    public final void setLabel(String value) {
        this.bitField0_ |= 4;
        this.label_ = value;
    }
}
