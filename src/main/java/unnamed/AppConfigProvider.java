/*
 * A zero-argument function whose result depends on the id given at construction: id 0 fetches the
 * action handler presenter from the app component on each call, and any other id returns
 * Boolean.TRUE.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class AppConfigProvider implements Function0 {

    public final int id;

    public AppConfigProvider(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return App.Companion.getAppComponent().actionHandlerPresenter();
            default:
                return Boolean.TRUE;
        }
    }
}
