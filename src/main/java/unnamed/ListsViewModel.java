/*
 * Message class in the generated-message style that holds two int lists and two object lists. Each
 * list starts as a shared, immutable empty instance. An add first swaps in a mutable copy, and a
 * clear swaps the empty instance back in. dynamicMethod is the single entry point through which
 * the runtime obtains the message info, the default instance, a new instance, a builder or the
 * cached parser, chosen by a method number.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ListsViewModel extends GeneratedMessage implements Mappable {
    /**
     * Created lazily in dynamicMethod; it is volatile so that the double-checked lock there
     * publishes the parser fully to other threads.
     */
    private static volatile Parser PARSER;
    private static final ListsViewModel DEFAULT_INSTANCE = new ListsViewModel();
    /**
     * Shared empty list that must not be written to, which is why each add checks mutable first.
     */
    private ProtoIntList items = ProtoIntArrayList.EMPTY;
    private ProtoIntList options = ProtoIntArrayList.EMPTY;
    private ProtoList optionsList = ProtoObjectList.EMPTY;
    private ProtoList flagsList = ProtoObjectList.EMPTY;

    static {
        // Registered once when the class loads, so the message runtime can look up the default
        // instance by class.
        GeneratedMessage.registerDefaultInstance(ListsViewModel.class, DEFAULT_INSTANCE);
    }

    public static ListsViewDelegate newBuilder() {
        return (ListsViewDelegate) DEFAULT_INSTANCE.createBuilder();
    }

    public final ProtoList getOptionsList() {
        return this.optionsList;
    }

    public final int getOptionsListCount() {
        return this.optionsList.size();
    }

    public final ProtoList getFlagsList() {
        return this.flagsList;
    }

    public final int getFlagsListCount() {
        return this.flagsList.size();
    }

    public static ListsViewModel getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public final void addAllItems(Iterable iterable) {
        ProtoIntList current = this.items;
        if (!((ProtoListBase) current).mutable) {
            ProtoIntArrayList list = (ProtoIntArrayList) current;
            int size = list.size;
            // The copy gets room for twice the current size; a list of 3 items gets capacity 6.
            this.items = list.mutableCopyWithCapacity(size + size);
        }
        AbstractMessage.addAll(iterable, this.items);
    }

    public final void clearItems() {
        this.items = ProtoIntArrayList.EMPTY;
    }

    public final void addAllOptions(List list) {
        ProtoIntList current = this.options;
        if (!((ProtoListBase) current).mutable) {
            ProtoIntArrayList intList = (ProtoIntArrayList) current;
            int size = intList.size;
            this.options = intList.mutableCopyWithCapacity(size + size);
        }
        AbstractMessage.addAll(list, this.options);
    }

    public final void clearOptions() {
        this.options = ProtoIntArrayList.EMPTY;
    }

    public final void addAllOptionsList(ArrayList arrayList) {
        ProtoList current = this.optionsList;
        // The object lists follow the same copy-before-write rule, checked through isMutable.
        if (!current.isMutable()) {
            this.optionsList = ApiResult2.mutableCopy(current);
        }
        AbstractMessage.addAll(arrayList, this.optionsList);
    }

    public final void clearOptionsList() {
        this.optionsList = ProtoObjectList.EMPTY;
    }

    public final void addAllFlagsList(Iterable iterable) {
        ProtoList current = this.flagsList;
        if (!current.isMutable()) {
            this.flagsList = ApiResult2.mutableCopy(current);
        }
        AbstractMessage.addAll(iterable, this.flagsList);
    }

    public final void clearFlagsList() {
        this.flagsList = ProtoObjectList.EMPTY;
    }

    @Override // unnamed.GeneratedMessage
    public final Object dynamicMethod(int method) {
        // Cases count from method - 1: method 1 returns the byte 1, method 3 the message info, 4 a
        // new empty message, 5 a builder, 6 the default instance and 7 the parser.
        switch (method - 1) {
            case 2:
                Object[] objects = {"", "", "", CounterMessage.class, "", ElementListMessage.class};
                ListsViewModel defaultInstance = DEFAULT_INSTANCE;
                return new RawMessageInfo(defaultInstance, "", objects);
            case 0:
                return (byte) 1;
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ListsViewModel.class) {
                        // Read again under the lock so that two threads racing past the first
                        // check create only one parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new InstanceFactory(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case 3:
                return new ListsViewModel();
            case 4:
                return new ListsViewDelegate(DEFAULT_INSTANCE);
            default:
                // A method number with no case, such as 2, throws a NullPointerException.
                throw null;
        }
    }

    public final List getItems() {
        return this.items;
    }

    public final int getItemsCount() {
        // The cast relies on items always holding a ProtoIntArrayList, which addAllItems assumes
        // too.
        return ((ProtoIntArrayList) this.items).size();
    }

    public final List getOptions() {
        return this.options;
    }

    public final int getOptionsCount() {
        return ((ProtoIntArrayList) this.options).size();
    }
}
