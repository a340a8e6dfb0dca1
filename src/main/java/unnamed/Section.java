/*
 * Protocol-buffer-style message holding a title, a subtitle and a repeated list of Item values.
 * Bits 1 and 2 of bitField0 record whether the title and subtitle were set, independently of the
 * strings, which start empty. The items list starts as the shared ProtoArrayList.EMPTY, and
 * ensureItemsMutable replaces it with a mutable copy before each add or set. dynamicMethod answers
 * the base class's numbered requests with the schema, new instances, builders, the default
 * instance or the parser.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Section extends ProtoMessageBase implements Mappable {

    /**
     * Registered with the base class in the static block, and also the starting point for builders
     * and the parser.
     */
    private static final Section DEFAULT_INSTANCE;
    private int bitField0;
    private String title;
    private String subtitle;
    private ProtoList items;
    private int flags;
    /**
     * Created lazily in dynamicMethod under a lock; volatile so other threads see the published
     * parser.
     */
    private static volatile MessageParser PARSER;

    static {
        Section section = new Section();
        DEFAULT_INSTANCE = section;
        ProtoMessageBase.registerDefaultInstance(Section.class, section);
    }

    public Section() {
        super();
        this.items = ProtoArrayList.EMPTY;
        this.title = "";
        this.subtitle = "";
    }

    public final void addAllItems(ArrayList items) {
        this.ensureItemsMutable();
        ListUtils.addAll(items, this.items);
    }

    public final void addItem(Item item) {
        this.ensureItemsMutable();
        this.items.add(item);
    }

    /**
     * Replaces the reference instead of clearing in place, so a list returned earlier by
     * getItemsList is left untouched.
     */
    public final void clearItems() {
        this.items = ProtoArrayList.EMPTY;
    }

    public final void ensureItemsMutable() {
        ProtoList current = this.items;
        // Copies only a list that is not mutable; a list that is already mutable is edited in
        // place.
        if(!current.isMutable()) {
            this.items = ListCopier.copy(current);
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Requests are numbered from 1: method 1 returns 1 as a byte, 3 the schema info, 4 a fresh
        // instance, 5 a builder, 6 the default instance and 7 the parser.
        switch(method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = new Object[]{"", "", Item.class, "", "", "", ZeroOrOneFilter.INSTANCE};
                return new MessageSchemaInfo(Section.DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new Section();
            }
            case 4: {
                return new TitledValueDelegate(Section.DEFAULT_INSTANCE);
            }
            case 5: {
                return Section.DEFAULT_INSTANCE;
            }
            case 6: {
                MessageParser parser = Section.PARSER;
                if(parser == null) {
                    // Double-checked locking: the second read under the lock keeps two threads
                    // from creating separate parsers.
                    synchronized(Section.class) {
                        parser = Section.PARSER;
                        if(parser == null) {
                            parser = new InstanceFactory(Section.DEFAULT_INSTANCE);
                            Section.PARSER = parser;
                        }
                    }
                }

                return parser;
            }
            default: {
                throw null;
            }
        }
    }

    public final Item getItem(int index) {
        return (Item) this.items.get(index);
    }

    public final int getItemsCount() {
        return this.items.size();
    }

    /**
     * Returns the stored list itself, which may be the shared empty list.
     */
    public final List getItemsList() {
        return this.items;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean hasSubtitle() {
        // Presence bit 2, true after setSubtitle even when the value is empty.
        return (this.bitField0 & 2) != 0;
    }

    public final boolean hasTitle() {
        return (this.bitField0 & 1) != 0;
    }

    public static TitledValueDelegate newBuilder() {
        // Builders start from the default instance.
        return (TitledValueDelegate) Section.DEFAULT_INSTANCE.createBuilder();
    }

    public static TitledValueDelegate newBuilderFrom(Section message) {
        MessageBuilder builder = Section.DEFAULT_INSTANCE.createBuilder();
        builder.mergeFrom(message);
        return (TitledValueDelegate) builder;
    }

    public final void setItem(int index, Item item) {
        this.ensureItemsMutable();
        this.items.set(index, item);
    }

    public final void setSubtitle(String subtitle) {
        // Rejects null with a NullPointerException before the presence bit is set.
        subtitle.getClass();
        this.bitField0 |= 2;
        this.subtitle = subtitle;
    }

    public final void setTitle(String title) {
        title.getClass();
        this.bitField0 |= 1;
        this.title = title;
    }
}
