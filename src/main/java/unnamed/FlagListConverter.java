/*
 * Converts a FlagList into a TransferRecord. Each Flag becomes a ValueMessage that carries its
 * label and one typed value, and these are added in the order getItems returns them. After that
 * the list's label, name and timestamp are copied, and the payload is copied only when hasPayload
 * is true. INSTANCE is the shared converter.
 */
package unnamed;

public final class FlagListConverter implements Converter {

    public static final FlagListConverter INSTANCE = new FlagListConverter();

    @Override
    public final Object apply(Object o) {
        FlagList original = (FlagList) o;
        // A null input returns a TransferRecord built from a fresh builder with nothing set.
        MessageBuilder queueItemBuilder = TransferRecord.newBuilder();
        if (original == null) {
            return (TransferRecord) queueItemBuilder.build();
        }
        for (Flag item : (MessageList<Flag>) original.getItems()) {
            MessageBuilder valueBuilder = ValueMessage.newBuilder();
            String label = item.getLabel();
            // In this method, every write to a builder's instance comes right after copyOnWrite;
            // keep that pairing when adding fields.
            valueBuilder.copyOnWrite();
            ((ValueMessage) valueBuilder.instance).setLabel(label);
            int valueCase = item.getValueCase();
            // Value cases 1 to 5 map to switch cases 0 to 4 (long, bool, double, string, bytes);
            // for example, a valueCase of 4 gives index 3, which copies the string value.
            int index = valueCase - 1;
            // value cases start at 1
            if (valueCase == 0) {
                throw null;
            }
            switch (index) {
                case 0:
                    long longValue = item.getLongValue();
                    valueBuilder.copyOnWrite();
                    ((ValueMessage) valueBuilder.instance).setLongValue(longValue);
                    break;
                case 1:
                    boolean boolValue = item.getBoolValue();
                    valueBuilder.copyOnWrite();
                    ((ValueMessage) valueBuilder.instance).setBoolValue(boolValue);
                    break;
                case 2:
                    double doubleValue = item.getDoubleValue();
                    valueBuilder.copyOnWrite();
                    ((ValueMessage) valueBuilder.instance).setDoubleValue(doubleValue);
                    break;
                case 3:
                    String stringValue = item.getStringValue();
                    valueBuilder.copyOnWrite();
                    ((ValueMessage) valueBuilder.instance).setStringValue(stringValue);
                    break;
                case 4:
                    ByteData bytesValue = item.getBytesValue();
                    valueBuilder.copyOnWrite();
                    ((ValueMessage) valueBuilder.instance).setBytesValue(bytesValue);
                    break;
                // Any other case, meaning a negative valueCase or one above 5, reports "No known
                // flag type" through StateErrors.throwIllegalState.
                default:
                    StateErrors.throwIllegalState("No known flag type");
                    return null;
            }
            ValueMessage value = (ValueMessage) valueBuilder.build();
            queueItemBuilder.copyOnWrite();
            ((TransferRecord) queueItemBuilder.instance).addItems(value);
        }
        String label = original.getLabel();
        queueItemBuilder.copyOnWrite();
        ((TransferRecord) queueItemBuilder.instance).setLabel(label);
        String name = original.getName();
        queueItemBuilder.copyOnWrite();
        ((TransferRecord) queueItemBuilder.instance).setName(name);
        long timestamp = original.getTimestamp();
        queueItemBuilder.copyOnWrite();
        ((TransferRecord) queueItemBuilder.instance).setTimestamp(timestamp);
        // The payload is set only when present, so a missing payload stays unset on the record
        // instead of being copied as a default.
        if (original.hasPayload()) {
            ByteData payload = original.getPayload();
            queueItemBuilder.copyOnWrite();
            ((TransferRecord) queueItemBuilder.instance).setPayload(payload);
        }
        return (TransferRecord) queueItemBuilder.build();
    }

}
