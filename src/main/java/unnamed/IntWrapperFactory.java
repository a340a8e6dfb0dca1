/*
 * Function that unboxes an Integer argument into a new IntWrapper; null throws
 * NullPointerException, and a non-Integer throws ClassCastException.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

public final class IntWrapperFactory implements Function1 {
    @Override
    public final Object invoke(final Object obj) {
        Objects.requireNonNull(obj);
        final int intValue = ((Integer) obj).intValue();
        return new IntWrapper(intValue);
    }
}
