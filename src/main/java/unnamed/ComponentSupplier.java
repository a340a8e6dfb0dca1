/*
 * Supplies a UseCaseSurfaceManager on each invoke by reading the held provider's component. The
 * cast throws if that component holds another type.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ComponentSupplier implements Function0 {
    public final ComponentHolder provider;

    public ComponentSupplier(ComponentHolder componentHolder) {
        this.provider = componentHolder;
    }

    @Override
    public final Object invoke() {
        return (UseCaseSurfaceManager) this.provider.component.get();
    }
}
