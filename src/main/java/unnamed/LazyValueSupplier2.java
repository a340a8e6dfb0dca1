/*
 * One lambda class with two bodies, picked by variant. Variant 0 shows a fixed string resource as
 * a toast on the ContextHolder's context and returns Unit; any other value invokes the
 * LazyProvider target and returns its Executor.
 */
package unnamed;

import java.util.concurrent.Executor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LazyValueSupplier2 implements Function0 {
    // Selects which of the two bundled lambdas runs.
    public final int variant;
    public final Object target;

    public LazyValueSupplier2(int variant, Object target) {
        this.variant = variant;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object target = this.target;
        switch (variant) {
            case 0:
                ContextExtensions.showToast(((ContextHolder) target).context, 2131952192);
                return Unit.INSTANCE;
            default:
                return (Executor) ((LazyProvider) target).invoke();
        }
    }
}
