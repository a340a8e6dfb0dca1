/*
 * Converts a list of AnnotatedText entries one by one through ConverterRegistry.convertOrFalse,
 * using the int converter and the given save scope, and returns a new list with the same size and
 * order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

public final class ListMapper2 implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveScope scope = (SaveScope) obj;
        List list = (List) obj2;
        ArrayList arrayList = new ArrayList<>(list.size());
        int size = list.size();
        for (int i = 0; i < size; i++) {
            arrayList.add(ConverterRegistry.convertOrFalse((AnnotatedText.Entry) list.get(i), ConverterRegistry.intConverter, scope));
        }
        return arrayList;
    }
}
