/*
 * Encodes and decodes maps through the MapEntryCodec base by giving it a map descriptor and the
 * hooks it calls to build and walk maps. Decoding collects into a LinkedHashMap, so entries come
 * back in the order they were read, and toResult returns that map unchanged. Encoding walks
 * entrySet, so the base receives Map.Entry items.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class MapCodec<K, V> extends MapEntryCodec {
    public final MapDescriptor mapAdapter;

    public MapCodec(TypedCodec typedCodec) {
        super(typedCodec);
        EnumDecoder adapter = EnumDecoder.INSTANCE;
        PrimitiveDescriptor reader = EnumDecoder.descriptor;
        Descriptor writerAdapter = typedCodec.getDescriptor();
        reader.getClass();
        writerAdapter.getClass();
        // Pairs EnumDecoder's descriptor with the element codec's descriptor.
        this.mapAdapter = new MapDescriptor(reader, writerAdapter);
    }

    @Override
    public final Descriptor getDescriptor() {
        return this.mapAdapter;
    }

    @Override
    public final Object builder() {
        return new LinkedHashMap<>();
    }

    @Override
    public final int builderSize(Object obj) {
        AbstractMap map = (LinkedHashMap) obj;
        map.getClass();
        // Counts two slots per entry; a map with 3 entries reports 6.
        return map.size() * 2;
    }

    @Override
    public final Iterator collectionIterator(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        return map.entrySet().iterator();
    }

    @Override
    public final int collectionSize(Object obj) {
        Map map = (Map) obj;
        map.getClass();
        // Counts entries, not the two-per-entry slots that builderSize counts.
        return map.size();
    }

    @Override
    public final Object toResult(Object obj) {
        LinkedHashMap map = (LinkedHashMap) obj;
        map.getClass();
        return map;
    }
}
