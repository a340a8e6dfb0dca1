/*
 * A lite protocol message with name, description, timestamp, ratio and score fields, plus a
 * repeated list of nested SettingsMessage items. One bit in bitField0 tracks the presence of each
 * scalar field, so a has-method can tell an explicit default from an unset field. dynamicMethod is
 * the single entry point that hands out the default instance, a new instance, a builder, schema
 * info or the shared parser.
 */
package unnamed;

import java.util.ArrayList;

public final class SettingsMessage extends LiteMessageBase implements Mappable {
    /**
     * Presence bits are 1 for name, 2 for description, 4 for timestamp, 8 for ratio and 16 for
     * score. For example, 21 means name, timestamp and score are set.
     */
    private int bitField0;
    private static final SettingsMessage DEFAULT_INSTANCE;
    private static volatile MessageParser PARSER;
    private ProtoList items;
    private String name;
    private String description;
    private long timestamp;
    private float ratio;
    private double score;

    public SettingsMessage() {
        name = "";
        description = "";
        items = ProtoArrayList.EMPTY;
    }

    public final boolean hasName() {
        return (bitField0 & 1) != 0;
    }
    public final String getName() {
        return name;
    }
    public final boolean hasDescription() {
        return (bitField0 & 2) != 0;
    }
    public final String getDescription() {
        return description;
    }
    public final boolean hasTimestamp() {
        return (bitField0 & 4) != 0;
    }
    public final long getTimestamp() {
        return timestamp;
    }
    public final boolean hasRatio() {
        return (bitField0 & 8) != 0;
    }
    public final float getRatio() {
        return ratio;
    }
    public final boolean hasScore() {
        return (bitField0 & 16) != 0;
    }
    public final double getScore() {
        return score;
    }
    public final ProtoList getItemsList() {
        return items;
    }
    public final int getItemsCount() {
        return items.size();
    }
    public final void setName(String value) {
        // getClass throws NullPointerException on null, so a null name is never stored and its bit
        // is never set.
        value.getClass();
        bitField0 |= 1;
        name = value;
    }
    public final void setDescription(String value) {
        value.getClass();
        bitField0 |= 2;
        description = value;
    }
    public final void clearDescription() {
        bitField0 &= ~2;
        // Takes the value from the default instance and clears bit 2, so hasDescription becomes
        // false.
        description = DEFAULT_INSTANCE.description;
    }
    public final void setTimestamp(long value) {
        bitField0 |= 4;
        timestamp = value;
    }
    public final void clearTimestamp() {
        // For example, with bitField0 at 21, clearing bit 4 leaves 17, so hasTimestamp turns false
        // while name and score stay set.
        bitField0 &= ~4;
        timestamp = 0L;
    }
    public final void setScore(double value) {
        bitField0 |= 16;
        score = value;
    }
    public final void clearScore() {
        bitField0 &= ~16;
        score = 0.0;
    }
    public final void addItems(SettingsMessage value) {
        final ProtoList list = items;
        // The current list may be immutable, such as the shared empty list, so it is copied before
        // the first add. Later adds reuse the mutable copy.
        if (!list.isMutable()) {
            items = ListCopier.copyOf(list);
        }
        items.add(value);
    }
    public final void addAllItems(ArrayList values) {
        final ProtoList list = items;
        if (!list.isMutable()) {
            items = ListCopier.copyOf(list);
        }
        ListUtils.addAll(values, items);
    }
    public final void clearItems() {
        // Resets to the shared immutable empty list, so the next add copies it again. No presence
        // bit is involved.
        items = ProtoArrayList.EMPTY;
    }
    public static ProtoBuilder newBuilder() {
        return (ProtoBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override
    public final Object dynamicMethod(int mode) {
        // Modes start at 1. Index 0 answers the initialization check with 1, while index 1 and any
        // unknown mode throw NullPointerException through throw null.
        final int index = mode - 1;
        switch (index) {
            case 0:
                return (byte) 1;
            case 1:
            default:
                throw null;
            case 2:
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", SettingsMessage.class});
            case 3:
                return new SettingsMessage();
            case 4:
                return new ProtoBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked lazy creation. The volatile read skips locking once PARSER is
                // set, and the second read under the class lock stops two threads from each
                // creating a parser.
                final MessageParser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage.class) {
                        final MessageParser parser2 = PARSER;
                        if (parser2 == null) {
                            final InstanceFactory instanceFactory = new InstanceFactory(DEFAULT_INSTANCE);
                            PARSER = instanceFactory;
                            return instanceFactory;
                        }
                        return parser2;
                    }
                }
                return parser;

        }
    }

    static {
        // Built once when the class loads. clearDescription, newBuilder, the builder case and the
        // parser all take it as their base.
        final SettingsMessage defaultInstance = new SettingsMessage();
        LiteMessageBase.registerDefaultInstance(SettingsMessage.class, defaultInstance);
        DEFAULT_INSTANCE = defaultInstance;
    }
}
