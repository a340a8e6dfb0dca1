/*
 * Writes the contents of a MultiValueMap to a ValueSink. For each entry between the view's start
 * and end positions, it writes every value in the entry's set under the entry's key. A null holder
 * writes nothing.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class MapEntryWriter extends NamedKey {
    public MapEntryWriter(String str, Class cls, boolean z, boolean z2) {
        super(str, cls, z, z2);
    }

    @Override // unnamed.NamedKey
    public final void visit(Object obj, ValueSink sink) {
        MultiValueMap holder = (MultiValueMap) obj;
        if (holder != null) {
            EntryView entries = holder.backing.entryView;
            int index = 0;
            // Positions are relative: entry i is read at store.items[start + i], and start and end
            // are read again on every pass. Example: start 2 and end 5 visit items 2, 3 and 4.
            while (index < entries.end() - entries.start()) {
                if (index >= entries.end() - entries.start()) {
                    IterationErrors.noSuchElement();
                    return;
                }
                EntryStore store = entries.store;
                int position = entries.start() + index;
                index++;
                Map.Entry next = (Map.Entry) store.items[position];
                if (!((Set) next.getValue()).isEmpty()) {
                    for (Object value : (Set) next.getValue()) {
                        sink.write(value, (String) next.getKey());
                    }
                    continue;
                }
                // An empty set is still written once, as a null value.
                sink.write(null, (String) next.getKey());
            }
        }
    }
}
