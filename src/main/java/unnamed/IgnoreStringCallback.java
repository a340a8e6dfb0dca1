/*
 * Function that requires a non-null String argument, throwing NullPointerException for null or
 * ClassCastException for another type, and otherwise returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreStringCallback implements Function1 {
    public IgnoreStringCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        PropertyRef<Object>[] properties = StringInputFragment.delegatedProperties;
        str.getClass();
        return Unit.INSTANCE;
    }
}
