package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Supplies Boolean.FALSE, wrapped by SharedStateProvider.wrapNullable, on each call.
 */
public final class FalseSupplier implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SharedStateProvider.wrapNullable(Boolean.FALSE);
    }
}
