/*
 * Protobuf-style message with a repeated ValueMessage list, a timestamp, two strings and a byte
 * payload. Setters record presence bits, and dynamicMethod supplies the runtime with a flag byte,
 * message info, new instances, builders, the default instance and a lazily created parser. One
 * default instance is built and registered when the class loads.
 */
package unnamed;

public final class TransferRecord extends ProtoMessageBase implements Mappable {
    private static final TransferRecord DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    /**
     * Presence bits: 1 for name, 2 for payload, 4 for label, 8 for timestamp.
     */
    private int bitField0;
    /**
     * Starts as the shared empty list; addItems swaps it for a mutable list before the first add.
     */
    private ProtoList items = ArrayProtoList.EMPTY;
    private long timestamp;
    private String name = "";
    private ByteBlock payload = ByteBlock.EMPTY;
    private String label = "";

    static {
        TransferRecord transferRecord = new TransferRecord();
        DEFAULT_INSTANCE = transferRecord;
        ProtoMessageBase.registerDefaultInstance(TransferRecord.class, transferRecord);
    }

    public static ConsentSettingsBuilder newBuilder() {
        // Builders start from the default instance.
        return (ConsentSettingsBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public static TransferRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final ProtoList getItems() {
        return this.items;
    }

    public final int getItemCount() {
        return this.items.size();
    }

    public final void setName(String str) {
        // A null string throws NullPointerException here, before the bit or field changes.
        str.getClass();
        this.bitField0 |= 1;
        this.name = str;
    }

    public final void setPayload(ByteBlock payloadValue) {
        payloadValue.getClass();
        this.bitField0 |= 2;
        this.payload = payloadValue;
    }

    public final void setLabel(String str) {
        str.getClass();
        this.bitField0 |= 4;
        this.label = str;
    }

    public final void setTimestamp(long timestampMillis) {
        this.bitField0 |= 8;
        this.timestamp = timestampMillis;
    }

    public final void addItems(ValueMessage valueMessage) {
        ProtoList list = this.items;
        // An immutable list, such as the initial empty one, is replaced with
        // ProtoLists.mutableCopy's result before adding.
        if (!list.isMutable()) {
            this.items = ProtoLists.mutableCopy(list);
        }
        this.items.add(valueMessage);
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The switch uses methodToInvoke minus one. So 1 returns byte 1, 3 message info, 4 a new
        // instance, 5 a builder, 6 the default instance and 7 the parser. Any other value,
        // including 2, throws NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                return new MessageInfoData(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", ValueMessage.class});
            case 3:
                return new TransferRecord();
            case 4:
                return new ConsentSettingsBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking on the volatile PARSER: the first read skips the lock
                // once a parser exists, and the second read inside the lock stops two threads from
                // each creating one.
                MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (TransferRecord.class) {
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

    public final String getName() {
        return this.name;
    }

    public final ByteBlock getPayload() {
        return this.payload;
    }

    public final String getLabel() {
        return this.label;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }
}
