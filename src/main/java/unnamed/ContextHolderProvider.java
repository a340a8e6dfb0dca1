/*
 * Provider whose get() builds a new DimenProvider on every call from the Context supplied by the
 * wrapped provider.
 */
package unnamed;

import android.content.Context;

public final class ContextHolderProvider implements Provider {
    public final Provider<Context> contextProvider;

    public ContextHolderProvider(AppProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        return new DimenProvider(this.contextProvider.get());
    }
}
