/*
 * A Function0 whose result depends on the type given at construction. Type 0 builds a presenter
 * from the application component, and any other type does nothing and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class AppLazySupplier implements Function0 {

    public final int type;

    public AppLazySupplier(int type) {
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Each call asks the component again, so every invocation of case 0 yields whatever
        // createPresenter returns at that moment.
        switch (type) {
            case 0:
                {
                    PropertyReference<Object>[] properties = PresenterFragment.delegatedProperties;
                    AppComponent component = App.component;
                    return ((AppComponent) App.companion.getComponent()).createPresenter();
                }
            default:
                return Unit.INSTANCE;
        }
    }
}
