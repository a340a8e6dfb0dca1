/*
 * Provider that builds a new FineInfoRowBuilder on every get call, using the Context the wrapped
 * provider returns at that moment.
 */
package unnamed;

import android.content.Context;

public final class ContextProviderFactory implements Provider {

    public final Provider<Context> contextProvider;

    public ContextProviderFactory(AppProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new FineInfoRowBuilder(context);
    }
}
