/*
 * Generated message class that registers a default instance when loaded and answers numbered
 * requests in dynamicMethod: a byte 1, message info for its fields, a new instance, a
 * ContentFeature over the default instance, the default instance itself, or a lazily created
 * parser. The two getters pass the stored numbers through FieldKind.number and report a result of
 * 0 as 1.
 */
package unnamed;

public final class SettingsMessage2 extends GeneratedMessage implements Mappable {
    private static final SettingsMessage2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    private int bitField0_;
    private int firstValueType_;
    private int secondValueType_;

    static {
        SettingsMessage2 defaultInstance = new SettingsMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(SettingsMessage2.class, defaultInstance);
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Cases are numbered method - 1, so method 1 returns the byte 1 and method 7 returns the
        // parser; method 2 and any unlisted number reach throw null and raise
        // NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", FieldType.DEFAULT_TYPE, "", FieldType.DEFAULT_TYPE});
            case 3:
                return new SettingsMessage2();
            case 4:
                return new ContentFeature(SettingsMessage2.DEFAULT_INSTANCE);
            case 5:
                return SettingsMessage2.DEFAULT_INSTANCE;
            case 6:
                Parser parser = SettingsMessage2.PARSER;
                // Double-checked locking: PARSER is volatile, so a parser built under the class
                // lock is seen by other threads and at most one is stored.
                if (parser == null) {
                    synchronized (SettingsMessage2.class) {
                        parser = SettingsMessage2.PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceParser(SettingsMessage2.DEFAULT_INSTANCE);
                            SettingsMessage2.PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw null;
        }
    }

    public final int getFirstValueType() {
        int kind = FieldKind.number(this.firstValueType_);
        // Any result other than 0 is returned unchanged.
        return kind == 0 ? 1 : kind;
    }

    public final int getSecondValueType() {
        int kind = FieldKind.number(this.secondValueType_);
        return kind == 0 ? 1 : kind;
    }
}
