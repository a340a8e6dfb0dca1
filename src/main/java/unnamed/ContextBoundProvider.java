/*
 * Provider that, on every get, takes a Context from the wrapped app provider and returns a new j50
 * built from it.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements q59 {
    public final q59<Context> contextProvider;

    public ContextBoundProvider(AppProvider appProvider) {
        contextProvider = appProvider;
    }

    @Override
    public final Object get() {
        Context context = contextProvider.get();
        return new j50(context);
    }
}
