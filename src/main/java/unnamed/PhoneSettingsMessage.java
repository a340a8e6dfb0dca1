/*
 * Message in the protobuf-lite pattern with six scalar fields whose presence is tracked in
 * bitField0: timestamp 1, title 2, description 4, amount 8, ratio 0x10, score 0x20. Setters store
 * the value and set the field's bit, clear methods reset both, and getters return the stored value
 * whether or not the bit is set. dynamicMethod hands out the default instance, new instances,
 * builders, message info and the shared parser by code.
 */
package unnamed;

public final class PhoneSettingsMessage extends GeneratedMessage implements Mappable {
    /**
     * Created lazily in dynamicMethod; volatile so that a parser published by one thread is seen
     * fully built by other threads.
     */
    private static volatile Parser PARSER;
    /**
     * Shared default, registered in the static block below; the builder, the parser and
     * clearDescription all read from it.
     */
    private static final PhoneSettingsMessage DEFAULT_INSTANCE = new PhoneSettingsMessage();
    private int bitField0;
    private long timestamp;
    private long amount_;
    private float ratio_;
    private double score_;
    private String title_ = "";
    private String description_ = "";

    static {
        GeneratedMessage.registerDefaultInstance(PhoneSettingsMessage.class, DEFAULT_INSTANCE);
    }

    /**
     * Builders start from the default instance, so unset fields begin with default values.
     */
    public static PhoneSettingsMessageBuilder newBuilder() {
        return (PhoneSettingsMessageBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final String getDescription() {
        return description_;
    }

    public final boolean hasAmount() {
        return (bitField0 & 8) != 0;
    }

    public final long getAmount() {
        return amount_;
    }

    public final boolean hasRatio() {
        return (bitField0 & 0x10) != 0;
    }

    public final float getRatio() {
        return ratio_;
    }

    public final boolean hasScore() {
        return (bitField0 & 0x20) != 0;
    }

    public final double getScore() {
        return score_;
    }

    public final void setTimestamp(long value) {
        bitField0 |= 1;
        this.timestamp = value;
    }

    public final void setTitle(String value) {
        // Null is refused with NullPointerException before the bit is set, so a failed call leaves
        // the message unchanged.
        value.getClass();
        bitField0 |= 2;
        this.title_ = value;
    }

    public final void setDescription(String value) {
        value.getClass();
        bitField0 |= 4;
        this.description_ = value;
    }

    public final void clearDescription() {
        // Clears only bit 4; for example, bitField0 0x0D (timestamp, description, amount) becomes
        // 0x09, and description takes the default instance's value.
        bitField0 &= ~4;
        description_ = DEFAULT_INSTANCE.description_;
    }

    public final void setAmount(long value) {
        bitField0 |= 8;
        this.amount_ = value;
    }

    public final void clearAmount() {
        bitField0 &= ~8;
        amount_ = 0L;
    }

    public final void setScore(double value) {
        bitField0 |= 0x20;
        this.score_ = value;
    }

    public final void clearScore() {
        bitField0 &= ~0x20;
        // Resets the value as well as the bit, so getScore reads 0.0 after clearing.
        score_ = 0.0;
    }

    // 1: initialization flag, 3: message info, 4: new instance, 5: builder, 6: default instance, 7: parser
    @Override
    public final Object dynamicMethod(int method) {
        int index = method - 1;
        if (index != 0) {
            if (index != 2) {
                if (index != 3) {
                    if (index != 4) {
                        if (index != 5) {
                            if (index != 6) {
                                // Any code not listed, including 2, ends with a
                                // NullPointerException.
                                throw null;
                            }
                            Parser parser = PhoneSettingsMessage.PARSER;
                            // Double-checked locking: the lock is taken only while no parser
                            // exists, and the field is re-read inside it so two racing threads
                            // still create only one parser.
                            if (parser == null) {
                                Parser created;
                                synchronized (PhoneSettingsMessage.class) {
                                    created = PhoneSettingsMessage.PARSER;
                                    if (created == null) {
                                        created = new DefaultInstanceParser(PhoneSettingsMessage.DEFAULT_INSTANCE);
                                        PhoneSettingsMessage.PARSER = created;
                                    }
                                }
                                return created;
                            }
                            return parser;
                        }
                        return PhoneSettingsMessage.DEFAULT_INSTANCE;
                    }
                    return new PhoneSettingsMessageBuilder(PhoneSettingsMessage.DEFAULT_INSTANCE);
                }
                return new PhoneSettingsMessage();
            }
            Object[] objects = {"", "", "", "", "", "", ""};
            PhoneSettingsMessage defaultInstance = PhoneSettingsMessage.DEFAULT_INSTANCE;
            return new RawMessageInfo(defaultInstance,
                    "",
                    objects);
        }
        return (byte) 1;
    }

    public final boolean hasTimestamp() {
        return (bitField0 & 1) != 0;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final String getTitle() {
        return title_;
    }

    public final boolean hasDescription() {
        return (bitField0 & 4) != 0;
    }
}
