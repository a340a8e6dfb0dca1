/*
 * Turns a state holder and a clickable link entry into a two-element list. The first element is
 * the entry's tag; the second is its listener passed through ConverterRegistry.convertOrFalse with
 * the boolean converter and the state holder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.google.android.gms.common.util.CollectionUtils;

public final class PairToArrayMapper implements Function2 {
    @Override
    public final Object invoke(Object first, Object second) {
        Object[] values = new Object[2];
        StateHolder stateHolder = (StateHolder) first;
        LinkEntry.Clickable clickable = (LinkEntry.Clickable) second;
        values[0] = clickable.tag;
        values[1] = ConverterRegistry.convertOrFalse(clickable.listener, ConverterRegistry.booleanConverter, stateHolder);
        return CollectionUtils.listOf(values);
    }
}
