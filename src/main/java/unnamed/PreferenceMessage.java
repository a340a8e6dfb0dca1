/*
 * Holds a protobuf-lite style message with a count, a details sub-message, three boolean flags and
 * a string label, and tracks which fields are set in a presence bit mask. One default instance is
 * registered at class load. dynamicMethod reaches it by numeric id and uses it as the template for
 * builders, new instances and the lazily created parser.
 */
package unnamed;

public final class PreferenceMessage extends GeneratedLiteMessage implements Mappable {
    /**
     * Created lazily under the class lock. Volatile so a thread that reads it non-null also sees a
     * fully built parser.
     */
    private static volatile Parser PARSER;
    private static final PreferenceMessage DEFAULT_INSTANCE = new PreferenceMessage();
    /**
     * Presence bits as used below: 1 marks count, 2 marks label, and 0x20 marks the third flag.
     */
    private int bitField0$;
    private int count;
    private PreferenceDetails details;
    private boolean firstFlag;
    private boolean secondFlag;
    private boolean thirdFlag;
    /**
     * Stays the empty string until setLabel stores a value.
     */
    private String label = "";

    static {
        GeneratedLiteMessage.registerDefaultInstance(PreferenceMessage.class, DEFAULT_INSTANCE);
    }

    public static PreferenceMessageBuilder newBuilder() {
        return (PreferenceMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final boolean getFirstFlag() {
        return this.firstFlag;
    }

    public final boolean getSecondFlag() {
        return this.secondFlag;
    }

    /**
     * Unlike the first two flags, the third can be told apart from an unset default through bit
     * 0x20.
     */
    public final boolean hasThirdFlag() {
        return (this.bitField0$ & 0x20) != 0;
    }

    public final boolean getThirdFlag() {
        return this.thirdFlag;
    }

    public final void setLabel(String str) {
        // Sets presence bit 2 before storing, so the label counts as set even when the new value
        // equals the default.
        this.bitField0$ |= 2;
        this.label = str;
    }

    // Method ids: 1 initialization state, 3 message info, 4 new instance, 5 builder, 6 default instance, 7 parser
    @Override // unnamed.GeneratedLiteMessage
    public final Object dynamicMethod(int i) {
        // Shifts the id to zero-based: id 7 becomes 6 and reaches the parser branch, and id 1
        // becomes 0 and returns 1. Id 2 and any id outside 1 to 7 fall through to throw null,
        // which raises NullPointerException.
        int id = i - 1;
        if (id != 0) {
            if (id != 2) {
                if (id != 3) {
                    if (id != 4) {
                        if (id != 5) {
                            if (id != 6) {
                                throw null;
                            }
                            Parser parser = PreferenceMessage.PARSER;
                            if (parser == null) {
                                Parser created;
                                synchronized (PreferenceMessage.class) {
                                    // The field is read again inside the lock, so racing threads
                                    // still store only one parser.
                                    created = PreferenceMessage.PARSER;
                                    if (created == null) {
                                        created = new InstanceFactory(PreferenceMessage.DEFAULT_INSTANCE);
                                        PreferenceMessage.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return PreferenceMessage.DEFAULT_INSTANCE;
                    }
                    return new PreferenceMessageBuilder(PreferenceMessage.DEFAULT_INSTANCE);
                }
                return new PreferenceMessage();
            }
            Object[] objects = {"", "", "", "", "", "", ""};
            PreferenceMessage defaultInstance = PreferenceMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        // Reports the message as initialized, returned as a byte.
        return (byte) 1;
    }

    public final boolean hasCount() {
        return (this.bitField0$ & 1) != 0;
    }

    public final int getCount() {
        return this.count;
    }

    public final String getLabel() {
        return this.label;
    }

    public final PreferenceDetails getDetails() {
        PreferenceDetails details = this.details;
        // Unset details fall back to the shared default instance instead of returning null.
        return details == null ? PreferenceDetails.getDefaultInstance() : details;
    }
}
