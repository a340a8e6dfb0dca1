/*
 * Kotlin no-argument lambda that always returns 0.0f boxed as a Float. ZERO is its shared
 * instance, built with arity 0.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ZeroFloatSupplier extends Lambda implements Function0 {
    public static final ZeroFloatSupplier ZERO = new ZeroFloatSupplier(0);

    @Override
    public final Object invoke() {
        return Float.valueOf(0.0f);
    }

    public ZeroFloatSupplier(int i) {
        super(i);
    }
}
