/*
 * Function with no arguments whose result depends on kind. Kind 0 returns the shared
 * CoroutineAction instance. Any other kind returns the support presenter from the application
 * component, which is looked up on each call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class ServiceResolver implements Function0 {
    public final int kind;

    public ServiceResolver(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return CoroutineAction.INSTANCE;
            }
            default: {
                ValueReference<Object>[] delegate = ProfileMenuFragment.propertyDelegates;
                AppComponent2 component = (AppComponent2) App.Companion.getAppComponent();
                return component.supportPresenter();
            }
        }
    }
}
