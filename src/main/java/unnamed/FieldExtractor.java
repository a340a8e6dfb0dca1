/*
 * Function2 that returns the value held in a ValueBox and ignores the SaverScope argument.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class FieldExtractor implements Function2 {
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        SaverScope saverScope = (SaverScope) obj;
        // The second argument must be a ValueBox or a ClassCastException is thrown.
        return ((ValueBox) obj2).value;
    }
}
