/*
 * Serializer base for maps whose keys go through KeyCodec and whose values go through a given
 * codec. Writing lays out the entries as alternating elements, with the key at an even index and
 * its value at the next odd one. Reading takes a key at one index, requires the session's next
 * index to be the one right after it, and stores the value into the target map. The descriptor
 * comes from casting this to MapCodecImpl, so any subclass must be of that type.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public abstract class MapEntryCodec<Key, Value, Collection, Builder extends Map<Key, Value>>
        extends AbstractCollectionCodec<Map.Entry<? extends Key, ? extends Value>, Collection, Builder> {
    public final KeyCodec keySerializer;
    public final TypedCodec<Value> valueSerializer;

    public MapEntryCodec(TypedCodec valueSerializer) {
        super();
        this.keySerializer = KeyCodec.INSTANCE;
        this.valueSerializer = valueSerializer;
    }

    /** Writes each entry as a key element followed by a value element. */
    @Override
    public final void serialize(BaseSession session, Object value) {
        collectionSize((Collection) value);
        Descriptor descriptor = ((MapCodecImpl) this).descriptor;
        ColumnWriter writer = session.beginColumn(descriptor);
        Iterator iterator = collectionIterator((Collection) value);
        int index = 0;
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            Object key = entry.getKey();
            Object entryValue = entry.getValue();
            // Example with two entries: key 0, value 1, key 2, value 3.
            int valueIndex = index + 1;
            writer.writeAnyTyped(descriptor, index, this.keySerializer, key);
            index += 2;
            writer.writeAnyTyped(descriptor, valueIndex, this.valueSerializer, entryValue);
        }
        // Flushing happens once, after all entries have been written.
        writer.flush(descriptor);
    }

    @Override
    public final void readElement(BaseSession session, int keyIndex, Object target) {
        Map map = (Map) target;
        Descriptor descriptor = ((MapCodecImpl) this).descriptor;
        Object key = session.resolveValue(descriptor, keyIndex, this.keySerializer, null);
        int valueIndex = session.nextIndex(descriptor);
        // The value must sit directly after its key; for key index 4 only value index 5 is
        // accepted.
        if (valueIndex == keyIndex + 1) {
            boolean containsKey = map.containsKey(key);
            // containsKey is checked before the value is read, and its result chooses which
            // resolveValue call below runs.
            TypedCodec<Value> valueSerializer = this.valueSerializer;
            // non-primitive values already present are merged into the old value
            map.put(key,
                    containsKey && !(valueSerializer.getDescriptor().getKind() instanceof PrimitiveKind) ? session.resolveValue(descriptor, valueIndex, valueSerializer, MapUtilsKt.getValue(map, key)) : session.resolveValue(descriptor, valueIndex, valueSerializer, null));
        } else {
            // When the indexes do not line up, no entry is put for this key.
            ErrorReporter.fail(StringConcat.of("Value must follow key in a map, index for key: ", keyIndex, valueIndex, ", returned index for value: "));
        }
    }
}
