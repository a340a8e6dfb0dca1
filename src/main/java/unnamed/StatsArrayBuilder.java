/*
 * Saver function that turns a StatsEntry into a three-item list. Its color and its offset are each
 * saved through their converter with the given state holder, and its extra value is stored
 * unchanged. The list order must match the code that restores it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StatsArrayBuilder implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object scopeObject, Object entryObject) {
        Object[] objArr = new Object[3];
        StateHolder node = (StateHolder) scopeObject;
        StatsEntry statsEntry = (StatsEntry) entryObject;
        long color = statsEntry.color;
        objArr[0] = ConverterRegistry.save(new ColorUtils2(color), ConverterRegistry.longWrapperConverter, node);
        long offset = statsEntry.offset;
        objArr[1] = ConverterRegistry.save(new PackedOffset(offset), ConverterRegistry.uuidConverter, node);
        objArr[2] = statsEntry.extra;
        return ListFactory2.listOf(objArr);
    }
}
