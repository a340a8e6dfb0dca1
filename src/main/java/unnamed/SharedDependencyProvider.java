/*
 * Supplier that fetches the app component from the application's holder on each call and returns
 * that component's supportPresenter.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;

// unnamed.SharedDependencyProvider
public final class SharedDependencyProvider implements Function0 {
    @Override
    public final Object invoke() {
        ValueReference<Object>[] delegatedProperties = TollRoadDetailsFragment.propertyDelegates;
        AppComponentHolder companion = App.Companion;
        return ((AppComponentHolder) App.componentHolder.getAppComponent()).supportPresenter();
    }
}
