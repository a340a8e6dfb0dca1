/*
 * Protocol-buffer style message with an optional int elementId, whose presence is kept in a bit,
 * and a packed list of longs. A static default instance is registered once and backs the builder,
 * parser and message info.
 */
package unnamed;

import java.util.List;

public final class ElementListMessage extends GeneratedMessage implements Mappable {
    private static final ElementListMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; volatile so threads reading it after the double-checked
     * lock see a fully built parser.
     */
    private static volatile Parser parser;
    /**
     * Bit 0 records that elementId was set, so hasElementId can tell an explicit 0 from the
     * default.
     */
    private int bitField0;
    private int elementId;
    private PackedLongList elements = GrowableLongList.EMPTY;

    static {
        ElementListMessage elementListMessage = new ElementListMessage();
        DEFAULT_INSTANCE = elementListMessage;
        GeneratedMessage.registerDefaultInstance(ElementListMessage.class, elementListMessage);
    }

    public static PlaceholderStub newBuilder() {
        return (PlaceholderStub) DEFAULT_INSTANCE.createBuilder();
    }

    public final long getElement(int p0) {
        return ((GrowableLongList) this.elements).getLong(p0);
    }

    public final int getElementId() {
        return this.elementId;
    }

    public final int getElementsCount() {
        return ((GrowableLongList) this.elements).size();
    }

    public final List getElementsList() {
        return this.elements;
    }

    public final boolean hasElementId() {
        if ((this.bitField0 & 1) != 0) {
            return true;
        }
        return false;
    }

    public final void setElementId(int p0) {
        this.bitField0 |= 1;
        this.elementId = p0;
    }

    public final void addAllElements(List list) {
        PackedLongList current = this.elements;
        // An immutable list such as the shared EMPTY is replaced first by a mutable copy with
        // double its count as capacity, e.g. count 3 gives capacity 6, then the new items are
        // appended.
        if (!((BaseProtoList) current).isMutable) {
            GrowableLongList growable = (GrowableLongList) current;
            int count = growable.count;
            this.elements = growable.mutableCopyWithCapacity(count + count);
        }
        ListUtils.addAll(list, this.elements);
    }

    @Override
    public final Object dynamicMethod(int p0) {
        // Request numbers start at 1 and are shifted to zero-based cases; request 2 and unknown
        // values hit throw null, which raises NullPointerException.
        switch (p0 - 1) {
            case 0:
                return Byte.valueOf((byte) 1);
            case 1:
            default:
                throw null;
            case 2:
                Object[] objects = {"", "", ""};
                ElementListMessage elementListMessage = DEFAULT_INSTANCE;
                return new RawMessageInfo(elementListMessage, "", objects);
            case 3:
                return new ElementListMessage();
            case 4:
                return new PlaceholderStub(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parserCodecImpl = parser;
                // The class lock is taken only while no parser exists, and the field is re-read
                // inside it so two threads cannot each install one.
                if (parserCodecImpl == null) {
                    synchronized (ElementListMessage.class) {
                        parserCodecImpl = parser;
                        if (parserCodecImpl == null) {
                            parserCodecImpl = new InstanceFactory(DEFAULT_INSTANCE);
                            parser = parserCodecImpl;
                        }
                    }
                }
                return parserCodecImpl;
        }
    }
}
