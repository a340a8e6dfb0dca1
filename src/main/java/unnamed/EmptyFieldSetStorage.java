/*
 * Field set storage whose constructor points both map fields at the shared empty map. Unless the
 * storage is already immutable, makeImmutable throws NullPointerException when any array or
 * overflow entry exists; otherwise it freezes through the superclass.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

public final class EmptyFieldSetStorage extends FieldSetStorage {
    public EmptyFieldSetStorage() {
        this.emptyMap = this.entries = Collections.EMPTY_MAP;
    }

    @Override
    public final void makeImmutable() {
        if (!this.immutable) {
            if (this.arrayEntryCount > 0) {
                ((FieldKey) this.getArrayEntryAt(0).key).isRepeated();
                throw null;
            }

            Iterator iterator = this.getOverflowEntries().iterator();
            if (iterator.hasNext()) {
                ((FieldKey) ((Map.Entry) iterator.next()).getKey()).isRepeated();
                throw null;
            }
        }

        super.makeImmutable();
    }
}
