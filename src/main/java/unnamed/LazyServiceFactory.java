/*
 * A zero-argument factory that picks its product by index. Index 0 returns the support presenter
 * from the app component held by App.componentHolder. Any other index, negative ones included,
 * returns a new Holders.Holder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import kotlin.reflect.KProperty;

public final class LazyServiceFactory implements Function0 {
    public final int index;

    public LazyServiceFactory(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                {
                    KProperty<Object>[] properties = SupportScreenFragment.delegatedProperties;
                    AppComponent appComponent = App.appComponent;
                    // The presenter is fetched from the component each time this runs; the factory
                    // itself caches nothing.
                    return ((AppComponent) App.componentHolder.getAppComponent()).supportPresenter();
                }
            default:
                return new Holders.Holder();
        }
    }
}
