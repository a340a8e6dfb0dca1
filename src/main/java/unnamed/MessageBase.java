/*
 * Base class for generated message types. The static addAll appends elements to a list and rejects
 * nulls. getSerializedSize(SizeSchema) caches a size computed by the schema, using getter and
 * setter hooks that this base class leaves throwing.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class MessageBase<MessageType extends MessageBase<MessageType, BuilderType>, BuilderType extends MessageBase.MessageBuilder<MessageType, BuilderType>> implements MessageContract {
    /**
     * Starts at 0; nothing in this class writes it.
     */
    protected int memoizedHashCode = 0;

    /**
     * Appends iterable's elements to list. On the first null it removes everything this call
     * added, logs the null's index and returns, leaving list as it was. Example: adding [a, null]
     * to [x] adds a, finds the null at index 2 - 1 = 1, removes a and logs "Element at index 1 is
     * null."
     */
    public static <T> void addAll(Iterable<T> iterable, List<? super T> list) {
        Charset charset = ByteUtil.DEFAULT_CHARSET;
        // Calling getClass() throws NullPointerException at once when iterable is null.
        iterable.getClass();
        // LazyStrings sources are copied one element at a time so that ByteChunk entries go
        // through addBytes; list must then also be a LazyStrings, or the cast throws.
        if (iterable instanceof LazyStrings) {
            List elements = ((LazyStrings) iterable).getUnderlyingElements();
            LazyStrings lazyList = (LazyStrings) list;
            int startSize = list.size();
            for (Object obj : elements) {
                if (obj == null) {
                    String message = "Element at index " + (lazyList.size() - startSize) + " is null.";
                    // roll back the elements added so far
                    for (int size = lazyList.size() - 1; size >= startSize; size--) {
                        lazyList.remove(size);
                    }
                    Logger3.error(message);
                    return;
                }
                if (obj instanceof ByteChunk) {
                    lazyList.addBytes((ByteChunk) obj);
                } else {
                    lazyList.add((String) obj);
                }
            }
            return;
        }
        // ListMarker sources are appended with a single addAll call, which skips the per-element
        // null check.
        if (iterable instanceof ListMarker) {
            list.addAll((Collection) iterable);
            return;
        }
        // Reserving capacity for a Collection source means the ArrayList does not grow repeatedly
        // during the loop.
        if (list instanceof ArrayList) {
            boolean isCollection = iterable instanceof Collection;
            if (isCollection) {
                ArrayList arrayList = (ArrayList) list;
                int currentSize = list.size();
                arrayList.ensureCapacity(((Collection) iterable).size() + currentSize);
            }
        }
        int startSize = list.size();
        Iterator<T> it = iterable.iterator();
        while (it.hasNext()) {
            T next = it.next();
            if (next == null) {
                String message = "Element at index " + (list.size() - startSize) + " is null.";
                // roll back the elements added so far
                for (int size = list.size() - 1; size >= startSize; size--) {
                    list.remove(size);
                }
                Logger3.error(message);
                return;
            }
            list.add(next);
        }
    }

    /**
     * getSerializedSize(SizeSchema) treats -1 from this method as no cached size; this base
     * version throws instead.
     */
    public int getSerializedSize() {
        throw new UnsupportedOperationException();
    }

    /**
     * Returns the cached size unless it is -1. Otherwise it computes the size with schema and
     * stores it, so the schema runs only while no size is cached.
     */
    public int getSerializedSize(SizeSchema schema) {
        int serializedSize = getSerializedSize();
        if (serializedSize != -1) {
            return serializedSize;
        }
        int computed = schema.getSerializedSize(this);
        setSerializedSize(computed);
        return computed;
    }

    /**
     * Called by getSerializedSize(SizeSchema) to store the size it computed; this base version
     * throws.
     */
    public void setSerializedSize(int size) {
        throw new UnsupportedOperationException();
    }

    public abstract static class MessageBuilder<MessageType extends MessageBase<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>> implements BuilderContract, Cloneable {
    }
}
