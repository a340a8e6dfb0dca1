/*
 * Returns the same stored App from every get call, cast unchecked to the caller's type T.
 */
package unnamed;

import ru.syredex.android.common.app.App;

public final class AppProvider<T> implements Provider {
    public final App app;
    public AppProvider(App app) {
        this.app = app;
    }
    @Override
    public final T get() {
        return (T)app;
    }
}
