/*
 * Kotlin no-argument function whose result is picked by the kind given at construction.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConstantSupplier implements Function0 {

    public final int kind;

    public ConstantSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // 30 minutes in milliseconds, 1,800,000, returned boxed as a Long.
                return TimeUnit.MINUTES.toMillis(30);
            default:
                // Any kind other than 0 yields Unit.
                return Unit.INSTANCE;
        }
    }
}
