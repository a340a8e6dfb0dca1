/*
 * Provider that, on each getValue call, builds a fresh ContextBoundFactory from the held module
 * context and a FileSizeCalculator taken from the wrapped provider.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory3 implements ValueProvider2 {

    public final ContextSupplier holder;
    public final ValueProvider2 provider;


    public ContextProviderFactory3(ContextSupplier contextHolder, ValueProvider2 statsProvider) {
        holder = contextHolder;
        provider = statsProvider;
    }


    @Override
    public final Object getValue() {
        // Nothing is cached, so every call asks the provider again; either cast throws
        // ClassCastException on another type.
        return new ContextBoundFactory((Context) this.holder.module.context, (FileSizeCalculator) this.provider.getValue());
    }
}
