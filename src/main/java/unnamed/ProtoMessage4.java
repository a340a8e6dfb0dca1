/*
 * Lite protobuf message whose dispatch method answers the runtime's requests for its schema, new
 * instances, builder, default instance and parser.
 */
package unnamed;

public final class ProtoMessage4 extends LiteMessage implements Mappable {
    private static volatile MessageParser parser;
    private static final ProtoMessage4 DEFAULT_INSTANCE = new ProtoMessage4();
    // The message schema reads these fields reflectively by name.
    private int zzb;
    private int zze = 1;
    private ProtoList zzf = ProtoArrayList.EMPTY;

    static {
        // Registering the default instance lets the runtime find it by class.
        LiteMessage.registerDefaultInstance(ProtoMessage4.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dispatch(int i) {
        // Request codes are shifted down by one; codes not listed, including 2, throw
        // NullPointerException.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 2:
                // Schema info reads the field layout from the default instance and the listed
                // objects.
                return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", StatusVerifier.INSTANCE, "", ProtoMessage4Placeholder.class});
            case 3:
                return new ProtoMessage4();
            case 4:
                return new ProtoMessage4Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                MessageParser parser2 = parser;
                // Double-checked locking on the volatile field creates the parser once and shares
                // it.
                if (parser2 == null) {
                    synchronized (ProtoMessage4.class) {
                        parser2 = parser;
                        if (parser2 == null) {
                            parser2 = new GeneratedMessageType(DEFAULT_INSTANCE);
                            parser = parser2;
                        }
                    }
                }
                return parser2;
            default:
                throw null;
        }
    }
}
