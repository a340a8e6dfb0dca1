package unnamed;

import kotlin.jvm.functions.Function1;

public final class ChunkedBatchProcessor {
    /**
     * Passes the keys of {@code map} to {@code body} in batches of at most 999 and writes the
     * values the batch holds afterwards back into {@code map}.
     */
    public static final void processInBatches(LongKeyedArray map, Function1 body) {
        LongKeyedArray<Object> cache = new LongKeyedArray<>(999);

        int size = map.size();
        int count = 0;
        int index = 0;
        while (index < size) {
            long key = map.keyAt(index);
            cache.put(key, null);

            // Batches hold at most 999 keys. For example, 2500 keys give batches of 999, 999 and
            // 502.
            boolean filled = (++count == 999);

            ++index;

            if (filled) {
                body.invoke(cache);

                for (int i = 0, s = cache.size(); i < s; i++)
                    map.put(cache.keyAt(i), cache.valueAt(i));

                // Cleared so the next batch starts empty. The values already copied into map stay
                // there.
                cache.clear();
                count = 0;
            }
        }

        // Handles the last partial batch. An empty map never invokes body.
        if (count > 0) {
            body.invoke(cache);

            for (int i = 0, s = cache.size(); i < s; i++)
                map.put(cache.keyAt(i), cache.valueAt(i));
        }
    }

}
