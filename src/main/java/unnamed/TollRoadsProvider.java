/*
 * Supplies the support presenter, fetched anew from the app component on each invoke.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

public final class TollRoadsProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValueReference<Object>[] properties = PaymentErrorFragment.propertyDelegates;
        AppComponent2 component = App.component;
        // No caching: each call asks the component again.
        return ((AppComponent2) App.Companion.getAppComponent()).supportPresenter();
    }
}
