/*
 * Supplies, when invoked, the presenter built by the application-wide component, which suits a
 * lazy presenter factory.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class AppDataSupplier implements Function0 {
    @Override
    public final Object invoke() {
        n56<Object>[] properties = AddOrganizationFragment.properties;
        AppComponent2 appComponent = App.appComponent;
        return ((AppComponent2) App.Companion.getAppComponent()).providePresenter();
    }
}
