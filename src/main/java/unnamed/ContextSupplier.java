/*
 * Supplies the source held by a CallableProvider, cast to an Android Context.
 */
package unnamed;

import android.content.Context;

public final class ContextSupplier implements ValueProvider2 {
    public final CallableProvider holder;

    public ContextSupplier(CallableProvider cacheCallableProvider) {
        this.holder = cacheCallableProvider;
    }

    @Override
    public Object getValue() {
        // The cast throws ClassCastException if source is not a Context; a null source is returned
        // as null.
        Context context = (Context) this.holder.source;
        return context;
    }
}
