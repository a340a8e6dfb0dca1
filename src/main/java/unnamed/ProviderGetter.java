/*
 * Supplies the value held by the provider's holder, reading it afresh on each invoke rather than
 * caching it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ProviderGetter implements Function0 {
    public final ProviderHolder provider;

    public ProviderGetter(ProviderHolder providerHolder) {
        this.provider = providerHolder;
    }

    @Override
    public final Object invoke() {
        return this.provider.holder.value;
    }
}
