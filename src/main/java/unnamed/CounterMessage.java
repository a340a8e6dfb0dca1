/*
 * A protobuf-lite style message with an optional int and an optional long. The static block
 * registers the shared default instance, newBuilder derives builders from it, and dynamicMethod
 * answers the runtime's numbered requests.
 */
package unnamed;

public final class CounterMessage extends MessageBase implements Mappable {
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 1 marks intValue as set and 2 marks longValue. For example, setLongValue(5)
     * on a fresh message leaves this at 2, so hasLongValue is true and hasIntValue is false.
     */
    private int bitField0;
    private int intValue;
    private long longValue;
    private static final CounterMessage DEFAULT_INSTANCE = new CounterMessage();
    static {
        MessageBase.registerDefault(CounterMessage.class, DEFAULT_INSTANCE);
    }

    public static DefaultMessage newBuilder() {
        return (DefaultMessage) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setIntValue(int i) {
        this.bitField0 |= 1;
        this.intValue = i;
    }

    public final void setLongValue(long j) {
        this.bitField0 |= 2;
        this.longValue = j;
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The request number is shifted down by one: 1 yields the byte 1, 3 the schema info, 4 a
        // new message, 5 a builder, 6 the default instance and 7 the shared parser.
        int i2 = i - 1;
        if (i2 != 0) {
            if (i2 != 2) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        if (i2 != 5) {
                            if (i2 != 6) {
                                throw null;
                            }
                            MessageParser parser = PARSER;
                            // Double-checked locking on the volatile field means concurrent
                            // callers end up sharing one parser.
                            if (parser == null) {
                                synchronized (CounterMessage.class) {
                                    parser = PARSER;
                                    if (parser == null) {
                                        parser = new InstanceFactory(DEFAULT_INSTANCE);
                                        PARSER = parser;
                                    }
                                }
                            }
                            return parser;
                        }
                        return DEFAULT_INSTANCE;
                    }
                    return new DefaultMessage(DEFAULT_INSTANCE);
                }
                return new CounterMessage();
            }
            return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", ""});
        }
        return (byte) 1;
    }

    /**
     * Returns 0 when the value was never set; use hasIntValue to tell that apart from an explicit
     * 0.
     */
    public final int getIntValue() {
        return this.intValue;
    }

    public final long getLongValue() {
        return this.longValue;
    }

    public final boolean hasIntValue() {
        return (this.bitField0 & 1) != 0;
    }

    public final boolean hasLongValue() {
        return (this.bitField0 & 2) != 0;
    }
}
