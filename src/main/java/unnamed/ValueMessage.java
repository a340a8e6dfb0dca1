/*
 * Protocol-buffer-style message holding a label and one value from a oneof of long, bool, double,
 * string or bytes. valueCase_ records which variant value_ holds. Each setter sets both, so
 * setting one variant replaces the previous one, and each getter returns its type's default unless
 * its own case is current. dynamicMethod serves the message runtime with the default instance, new
 * instances, builders and a lazily created parser.
 */
package unnamed;

import okio.ByteString;

public final class ValueMessage extends GeneratedMessage implements Mappable {
    /**
     * volatile is needed for the double-checked lazy creation of the parser in dynamicMethod.
     */
    private static volatile Parser PARSER;
    private static final ValueMessage DEFAULT_INSTANCE;
    private int bitField0_;
    private Object value_;
    /**
     * Case 0 means no value is set; cases 2 to 6 stand for long, bool, double, string and bytes,
     * in that order.
     */
    private int valueCase_ = 0;
    private String label_ = "";

    static {
        ValueMessage defaultInstance = new ValueMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(ValueMessage.class, defaultInstance);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int i) {
        // The argument is shifted down by one, so dynamicMethod(1) returns 1. An argument of 2, or
        // any value not listed, reaches default and throws NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", ""});
            case 3:
                return new ValueMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // The second null check inside the lock stops two threads from each creating a
                    // parser.
                    synchronized (ValueMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceFactory(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    /**
     * Maps the internal case to a different numbering: 2→1, 3→2, 4→3, 5→4, 6→5, and 0 (nothing
     * set)→6. Any other value gives 0.
     */
    public final int getValueCaseNumber() {
        int i = this.valueCase_;
        if (i == 0) {
            return 6;
        }
        if (i == 2) {
            return 1;
        }
        if (i == 3) {
            return 2;
        }
        if (i != 4) {
            if (i == 5) {
                return 4;
            }
            return i != 6 ? 0 : 5;
        }
        return 3;
    }

    public final String getLabel() {
        return this.label_;
    }

    /**
     * Returns 0 when another variant, or none, is current.
     */
    public final long getLongValue() {
        if (this.valueCase_ == 2) {
            return (Long) this.value_;
        }
        return 0;
    }

    public final boolean getBoolValue() {
        if (this.valueCase_ == 3) {
            return ((Boolean) this.value_).booleanValue();
        }
        return false;
    }

    public final double getDoubleValue() {
        if (this.valueCase_ == 4) {
            return (Double) this.value_;
        }
        return 0.0d;
    }

    public final String getStringValue() {
        if (this.valueCase_ == 5) {
            return (String) this.value_;
        }
        return "";
    }

    public final ByteString getBytesValue() {
        if (this.valueCase_ == 6) {
            return (ByteString) this.value_;
        }
        return ByteString.EMPTY;
    }

    public final void setLabel(String str) {
        str.getClass();
        // Bit 0 of bitField0_ records that the label was set.
        this.bitField0_ |= 1;
        this.label_ = str;
    }

    public final void setLongValue(long j) {
        // Overwrites whatever variant was current; value_ and valueCase_ are always changed
        // together.
        this.valueCase_ = 2;
        this.value_ = Long.valueOf(j);
    }

    public final void setBoolValue(boolean z) {
        this.valueCase_ = 3;
        this.value_ = Boolean.valueOf(z);
    }

    public final void setDoubleValue(double d) {
        this.valueCase_ = 4;
        this.value_ = Double.valueOf(d);
    }

    public final void setStringValue(String str) {
        // The string and bytes setters reject null with NullPointerException, while the numeric
        // and boolean ones take primitives.
        str.getClass();
        this.valueCase_ = 5;
        this.value_ = str;
    }

    public final void setBytesValue(ByteString byteString) {
        byteString.getClass();
        this.valueCase_ = 6;
        this.value_ = byteString;
    }
}
