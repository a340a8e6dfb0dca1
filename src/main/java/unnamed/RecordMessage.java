/*
 * Protocol buffer lite message holding a repeated list of SettingsMessage items, a name and
 * several numeric fields. Presence of the scalar fields is tracked in presenceBits, and
 * dynamicMethod answers the runtime's requests for message info, instances, builders and the
 * parser. Item mutations copy the shared immutable list on first write, so the shared empty list
 * is not modified.
 */
package unnamed;

import java.util.List;

public final class RecordMessage extends GeneratedMessage implements Mappable {
    /**
     * Created lazily in dynamicMethod. It is volatile so the double-checked locking there hands
     * other threads a fully built parser.
     */
    private static volatile Parser PARSER;
    private static final RecordMessage DEFAULT_INSTANCE;

    private ProtoList items = ProtoArrayList.EMPTY;

    /**
     * Bit flags: 1 name, 2 amount, 4 distance, 8 count, 16 timestamp, 32 duration and 64 total. A
     * setter sets its bit, and the matching has method tests it.
     */
    private int presenceBits;

    private String name = "";

    private long amount;

    private long distance;

    private int count;

    private long timestamp;

    private long duration;

    private long total;

    static {
        final RecordMessage defaultInstance = new RecordMessage();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessage.registerDefaultInstance(RecordMessage.class, defaultInstance);
    }

    public static FineBuilder newBuilder() {
        return (FineBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final SettingsMessage getItem(int index) {
        return (SettingsMessage) items.get(index);
    }

    public final String getName() {
        return name;
    }

    public final boolean hasAmount() {
        return (presenceBits & 2) != 0;
    }

    public final long getAmount() {
        return amount;
    }

    public final boolean hasDistance() {
        return (presenceBits & 4) != 0;
    }

    public final long getDistance() {
        return distance;
    }

    public final boolean hasCount() {
        return (presenceBits & 8) != 0;
    }

    public final int getCount() {
        return count;
    }

    public final boolean hasDuration() {
        return (presenceBits & 32) != 0;
    }

    public final long getDuration() {
        return duration;
    }

    public final boolean hasTotal() {
        return (presenceBits & 64) != 0;
    }

    public final long getTotal() {
        return total;
    }

    public final void setItem(int index, SettingsMessage settingsMessage) {
        ensureItemsIsMutable();
        items.set(index, settingsMessage);
    }

    public final void addItem(SettingsMessage settingsMessage) {
        // A null item throws NullPointerException here, before the list is copied.
        settingsMessage.getClass();
        ensureItemsIsMutable();
        items.add(settingsMessage);
    }

    public final void addAllItems(Iterable iterable) {
        ensureItemsIsMutable();
        ProtoCollections.addAll(iterable, items);
    }

    public final void clearItems() {
        // Reassigns the shared empty list instead of clearing in place, so a list previously
        // returned by getItemsList keeps its contents.
        items = ProtoArrayList.EMPTY;
    }

    public final void removeItem(int index) {
        ensureItemsIsMutable();
        items.remove(index);
    }

    public final void setName(String settingsMessage) {
        settingsMessage.getClass();
        presenceBits |= 1;
        name = settingsMessage;
    }

    public final void setAmount(long settingsMessage) {
        presenceBits |= 2;
        amount = settingsMessage;
    }

    public final void setDistance(long settingsMessage) {
        presenceBits |= 4;
        distance = settingsMessage;
    }

    public final void setTimestamp(long settingsMessage) {
        presenceBits |= 16;
        timestamp = settingsMessage;
    }

    public final void setDuration(long settingsMessage) {
        presenceBits |= 32;
        duration = settingsMessage;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The runtime's code is shifted down by one. Code 1 returns the byte 1, 3 the message
        // info, 4 a new message, 5 a builder, 6 the default instance and 7 the shared parser. Any
        // other code throws NullPointerException.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = {"", "", SettingsMessage.class, "", "", "", "", "", "", ""};
                RecordMessage defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 3:
                return new RecordMessage();
            case 4:
                return new FineBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                // The second read inside the lock keeps two racing threads from each creating a
                // parser.
                if (parser == null) {
                    synchronized (RecordMessage.class) {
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

    public final void setTotal(long settingsMessage) {
        presenceBits |= 64;
        total = settingsMessage;
    }

    public final void ensureItemsIsMutable() {
        ProtoList protoList = items;
        if (!protoList.isMutable()) {
            // Replaces an immutable list with a mutable copy, leaving the original untouched.
            items = ListCopier.copyOf(protoList);
        }
    }

    public final List getItemsList() {
        // Returns the live list, not a copy, so later in-place item changes show through it.
        return items;
    }

    public final int getItemCount() {
        return items.size();
    }
}
