/*
 * A protobuf-lite style message holding an optional Header and ProtoMessage. The static block
 * creates and registers a default instance, and parseFrom and newBuilder both start from it.
 * dynamicMethod answers the runtime's numbered requests with a fresh instance, a builder, the
 * default instance or a lazily created shared parser.
 */
package unnamed;

import retrofit2.http.Header;

public final class ProfileMessage2 extends BuilderParent implements BuilderInterface {
    private static final ProfileMessage2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    /**
     * setHeader sets bit value 1 here to mark the header as present.
     */
    private int bitField0;
    private Header header_;
    private ProtoMessage details_;

    static {
        ProfileMessage2 defaultInstance = new ProfileMessage2();
        DEFAULT_INSTANCE = defaultInstance;
        BuilderParent.registerDefaultInstance(ProfileMessage2.class, defaultInstance);
    }

    public static ProfileMessage2 parseFrom(byte[] bArr, ChannelMode extensionRegistryLite) throws ApiIOException {
        return (ProfileMessage2) BuilderParent.parseMessage(DEFAULT_INSTANCE, bArr, extensionRegistryLite);
    }

    public static StubBase newBuilder() {
        return (StubBase) DEFAULT_INSTANCE.createBuilder();
    }

    public final void setHeader(Header value) {
        this.header_ = value;
        this.bitField0 |= 1;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The request code is shifted down by one before matching, so for example code 7 reaches
        // case 6 and returns the parser.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", ""};
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ProfileMessage2();
            case 4:
                return new StubBase(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked creation: once PARSER is set the volatile read skips the lock,
                // and the second read inside the lock stops two threads from each installing a
                // parser.
                Parser parser = PARSER;
                if (parser == null) {
                    Parser newParser;
                    synchronized (ProfileMessage2.class) {
                        newParser = PARSER;
                        if (newParser == null) {
                            newParser = new InstanceFactory(DEFAULT_INSTANCE);
                            PARSER = newParser;
                        }
                    }
                    return newParser;
                }
                return parser;
            default:
                throw null;
        }
    }

    public final Header getHeader() {
        Header header = this.header_;
        // An unset header reads as the default instance rather than null.
        return header == null ? Header.getDefaultInstance() : header;
    }

    public final ProtoMessage getDetails() {
        ProtoMessage details = this.details_;
        return details == null ? ProtoMessage.getDefaultInstance() : details;
    }
}
