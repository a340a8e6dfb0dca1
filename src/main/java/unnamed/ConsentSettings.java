/*
 * Holds seven consent flags as a message object. Each setter stores its flag and sets its own bit
 * in bitField0, from 1 for analytics up to 64 for calls, while getters read the field alone.
 * dynamicMethod answers requests by code: a new instance, the shared default instance, a builder,
 * or a parser that is created lazily once. The static block creates and registers the default
 * instance when the class loads, and newBuilder() and getDefaultInstance() both start from it.
 */
package unnamed;

public final class ConsentSettings extends GeneratedMessage implements Mappable {
    private static volatile Parser PARSER;
    private static final ConsentSettings DEFAULT_INSTANCE;
    /**
     * Each setter sets one bit, even when the value is false, and no code here clears it. For
     * example, setAllowMarketing then setAllowLocation leaves 2 | 8 = 10.
     */
    private int bitField0;
    private boolean allowAnalytics;
    private boolean allowMarketing;
    private boolean allowPersonalization;
    private boolean allowLocation;
    private boolean allowThirdParty;
    private boolean allowNotifications;
    private boolean allowCalls;

    public ConsentSettings() {
    }

    public final boolean getAllowAnalytics() {
        return this.allowAnalytics;
    }

    public final void setAllowAnalytics(boolean value) {
        this.bitField0 |= 1;
        this.allowAnalytics = value;
    }

    public final boolean getAllowMarketing() {
        return this.allowMarketing;
    }

    public final void setAllowMarketing(boolean value) {
        this.bitField0 |= 2;
        this.allowMarketing = value;
    }

    public final boolean getAllowPersonalization() {
        return this.allowPersonalization;
    }

    public final void setAllowPersonalization(boolean value) {
        this.bitField0 |= 4;
        this.allowPersonalization = value;
    }

    public final boolean getAllowLocation() {
        return this.allowLocation;
    }

    public final void setAllowLocation(boolean value) {
        this.bitField0 |= 8;
        this.allowLocation = value;
    }

    public final boolean getAllowThirdParty() {
        return this.allowThirdParty;
    }

    public final void setAllowThirdParty(boolean value) {
        this.bitField0 |= 16;
        this.allowThirdParty = value;
    }

    public final boolean getAllowNotifications() {
        return this.allowNotifications;
    }

    public final void setAllowNotifications(boolean value) {
        this.bitField0 |= 32;
        this.allowNotifications = value;
    }

    public final boolean getAllowCalls() {
        return this.allowCalls;
    }

    public final void setAllowCalls(boolean value) {
        this.bitField0 |= 64;
        this.allowCalls = value;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes other than 1, 3, 4, 5, 6 and 7 reach default, where throw null raises a
        // NullPointerException.
        switch(method) {
        default:
            throw null;
        case 1:
            return (byte) 1;
        case 3:
            Object[] fields = {"", "", "", "", "", "", "", ""};
            return new RawMessageInfo(DEFAULT_INSTANCE, "", fields);
        case 4:
            return new ConsentSettings();
        case 5:
            return new SettingsController(DEFAULT_INSTANCE);
        case 6:
            return DEFAULT_INSTANCE;
        case 7:
            // Double-checked locking: the volatile PARSER is read once without the lock, then
            // again under the class lock. Concurrent first calls therefore create only one
            // InstanceFactory and all get the same one.
            Parser parser = PARSER;
            if (parser == null) {
                synchronized(ConsentSettings.class) {
                    parser = PARSER;
                    if (parser == null) {
                        parser = new InstanceFactory(DEFAULT_INSTANCE);
                        PARSER = parser;
                    }
                }
            }

            return parser;
        }
    }

    static {
        // DEFAULT_INSTANCE is assigned inside the argument, so it is already set when
        // registerDefaultInstance receives it.
        GeneratedMessage.registerDefaultInstance(ConsentSettings.class, DEFAULT_INSTANCE = new ConsentSettings());
    }

    public static SettingsController newBuilder() {
        return (SettingsController) DEFAULT_INSTANCE.createBuilder();
    }

    public static ConsentSettings getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
}
