/*
 * Turns a state holder and a data entry into an array holding the entry's key, then its int value
 * wrapped in MatchEmojiSupport and converted with the second codec pair and that state.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class DataEntryInvoker implements Function2 {
    public DataEntryInvoker() {
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object[] entries = new Object[2];
        StateHolder state = (StateHolder) p1;
        DataEntry entry = (DataEntry) p2;
        entries[0] = entry.key;
        ValueConverter converter = ConverterRegistry.stringConverter;
        int value = entry.value;
        entries[1] = ConverterRegistry.convert(new MatchEmojiSupport(value), CodecPairs.secondPair, state);
        return ArrayBuilder.build(entries);
    }
}
