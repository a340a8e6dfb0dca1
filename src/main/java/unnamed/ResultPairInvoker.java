/*
 * Maps a state holder and an indexed entry to a two-item list: first the key for the entry's index
 * converted via CodecPairs.fifthPair and the state, then the entry's value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ResultPairInvoker implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        StateHolder stateHolder = (StateHolder) obj;
        IndexedEntry indexedEntry = (IndexedEntry) obj2;
        return ListFactory2.listOf(new Object[]{ConverterRegistry.convertOrFalse(new IndexedEntry.Key(indexedEntry.index), CodecPairs.fifthPair, stateHolder), indexedEntry.value});
    }
}
