/*
 * Supplies the application object: get() reads the Context from the wrapped provider and casts it
 * to App, so any other Context type throws ClassCastException.
 */
package unnamed;

import android.content.Context;

import ru.syredex.android.common.app.App;

public final class AppContextProvider implements Provider {
    public final Provider<Context> contextProvider;

    public AppContextProvider(AppModule appModule, AppProvider appProvider) {
        this.contextProvider = appProvider;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        return (App) context;
    }
}
