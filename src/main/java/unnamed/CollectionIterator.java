/*
 * Iterator state over a ByteString.
 */
package unnamed;

import okio.ByteString;
import kotlin.collections.ByteIterator;

public final class CollectionIterator extends ByteString.ByteIterator {
    public int index;
    public final ByteString collection;
    public final int size;

    public CollectionIterator(ByteString collection) {
        this.collection = collection;
        this.index = 0;
        // Size is captured once here, so hasNext compares against this snapshot; with an empty
        // ByteString, index 0 is not below 0 and hasNext is false at once.
        this.size = collection.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
