/*
 * Makes a new ReferrerClientSource from its context provider on each get(); the component keeps
 * one through DoubleCheck.
 */
package unnamed;

import android.content.Context;

public final class ContextProvider2 implements Provider {
    public final Provider<Context> contextProvider;

    public ContextProvider2(AppProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return new ReferrerClientSource(context);
    }
}
