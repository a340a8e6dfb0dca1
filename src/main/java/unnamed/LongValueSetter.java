/*
 * Function that writes its stored long under PropertyKeys.LONG_VALUE into the PropertyWriter it is
 * given, then returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LongValueSetter implements Function1 {
    public final long value;

    public LongValueSetter(long value) {
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        ((PropertyWriter) obj).putLong(PropertyKeys.LONG_VALUE, this.value);
        return null;
    }
}
