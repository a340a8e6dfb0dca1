/*
 * Turns a StateHolder and a TaskKey into a two-element list: the entry's label, then its value
 * converted with ConverterRegistry's default converter and the StateHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import com.google.android.gms.common.util.CollectionUtils;

public final class CombineEntriesFunction implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Object[] values = new Object[2];
        StateHolder combiner = (StateHolder) obj;
        TaskKey entry = (TaskKey) obj2;
        values[0] = entry.label;
        values[1] = ConverterRegistry.convert(entry.value, ConverterRegistry.defaultConverter, combiner);
        return CollectionUtils.listOf(values);
    }
}
