/*
 * Map-field operations over ImmutableLinkedMap, which carries a mutable flag. createRequest merges
 * a second map into the first, unwrapResult clears the flag, and computeCode folds a hash of each
 * entry, computed with the KeyValueHolder's entry, into one code. createAdapter and createResponse
 * only unwrap or cast their argument.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Map;
import java.util.Set;

public final class MapFieldSchema implements ResponseConverter2 {
    @Override
    public final ImmutableLinkedMap createRequest(Object obj, Object obj2) {
        ImmutableLinkedMap immutableLinkedMap = (ImmutableLinkedMap) obj;
        AbstractMap immutableMap = (ImmutableLinkedMap) obj2;
        // An empty second map returns the first one unchanged, without any copy.
        if (!immutableMap.isEmpty()) {
            // When the first map is not flagged mutable, it is replaced with the result of
            // toImmutable before checkMutable and putAll, so the merge goes into that result
            // rather than into the original reference.
            if (!immutableLinkedMap.mutable) {
                immutableLinkedMap = immutableLinkedMap.toImmutable();
            }
            immutableLinkedMap.checkMutable();
            if (!immutableMap.isEmpty()) {
                immutableLinkedMap.putAll(immutableMap);
            }
        }
        return immutableLinkedMap;
    }

    @Override
    public final Object unwrapResult(Object obj) {
        ((ImmutableLinkedMap) obj).mutable = false;
        return obj;
    }

    @Override
    public final KeyValueHolder.Entry<?, ?> createAdapter(Object obj) {
        return ((KeyValueHolder) obj).entry;
    }

    @Override
    public final int computeCode(int i, Object obj, Object obj2) {
        ImmutableLinkedMap immutableLinkedMap = (ImmutableLinkedMap) obj;
        KeyValueHolder keyValueHolder = (KeyValueHolder) obj2;
        boolean empty = immutableLinkedMap.isEmpty();
        int i2 = 0;
        // An empty map yields 0 without any hashing.
        if (empty) {
            return 0;
        }
        for (Map.Entry entry : (Set<Map.Entry>) immutableLinkedMap.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            // mix(i) depends only on i, so it is the same for every entry; each entry's hash is
            // combined into the running value i2.
            int mix = HashUtils.mix(i);
            int hashEntry = KeyValueHolder.hashEntry(keyValueHolder.entry, key, value);
            i2 = HashCombiner.combine(hashEntry, hashEntry, mix, i2);
        }
        return i2;
    }

    @Override
    public final ImmutableLinkedMap createResponse(Object obj) {
        return (ImmutableLinkedMap) obj;
    }
}
