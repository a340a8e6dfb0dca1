/*
 * Generated-style lite message holding a string list and a name field, with one shared default
 * instance that is registered when the class loads. dispatch answers runtime requests by a numeric
 * code. It returns the initialization status, schema info, a new instance, a builder, the default
 * instance or a lazily created parser.
 */
package unnamed;

import java.util.List;

public final class ItemsMessage extends LiteMessage implements Mappable {
    private static volatile MessageParser parser;
    /**
     * Created before the static block runs, so the instance it registers is already set.
     */
    private static final ItemsMessage DEFAULT_INSTANCE = new ItemsMessage();
    // Message field names are kept as-is; the message runtime resolves them reflectively.
    private int zzb;
    private ProtoList zze = EmptyProtoList.INSTANCE;
    private String zzf = "";

    static {
        LiteMessage.registerDefaultInstance(ItemsMessage.class, DEFAULT_INSTANCE);
    }

    public static ItemsMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Object dispatch(int i) {
        // Codes shift down by one: dispatch(1) returns byte 1, dispatch(4) returns a new empty
        // message and dispatch(7) returns the parser, while codes with no branch, such as 2,
        // throw.
        int method = i - 1;
        if (method == 0) {
            return (byte) 1;
        }
        if (method == 2) {
            Object[] objects = {"", "", ""};
            ItemsMessage defaultInstance = DEFAULT_INSTANCE;
            return new MessageSchemaInfo(defaultInstance, "", objects);
        }
        if (method == 3) {
            return new ItemsMessage();
        }
        if (method == 4) {
            return new ItemsMessageBuilder(DEFAULT_INSTANCE);
        }
        if (method == 5) {
            return DEFAULT_INSTANCE;
        }
        if (method != 6) {
            throw null;
        }
        // Double-checked locking on the volatile field creates the parser at most once, and later
        // calls return it without taking the lock.
        MessageParser current = parser;
        if (current == null) {
            MessageParser created;
            synchronized (ItemsMessage.class) {
                created = parser;
                if (created == null) {
                    created = new InstanceFactory(DEFAULT_INSTANCE);
                    parser = created;
                }
            }
            return created;
        }
        return current;
    }

    public final List getItemsList() {
        return zze;
    }

    public final void addItem(String str) {
        ProtoList protoList = zze;
        // When the current list reports that it is not mutable, a mutable copy replaces it before
        // the add.
        if (!protoList.isMutable()) {
            zze = ListCopier.mutableCopy(protoList);
        }
        zze.add("");
    }

    public final void setName(String str) {
        // Bit 0 of zzb records that the name field has been set.
        zzb |= 1;
        zzf = "";
    }
}
