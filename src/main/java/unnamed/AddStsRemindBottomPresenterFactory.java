/*
 * Builds a new AddStsRemindBottomPresenter each time it is invoked. Every dependency comes from
 * the application-wide AppComponent held by App.holder, so the presenter shares that component's
 * providers, helpers and repository.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.registration.inner.car.sts.remind.AddStsRemindBottomPresenter;

public final class AddStsRemindBottomPresenterFactory implements Function0 {
    @Override
    public final Object invoke() {
        ValueReference<Object>[] delegatedProperties = AddStsRemindBottomSheet.delegatedProperties;
        AppComponent appComponent = App.appComponent;
        AppComponent component = (AppComponent) App.holder.getAppComponent();
        // Each provider's get() is called at the moment the presenter is built. The repository is
        // wrapped in an EntityLookupAdapter before it is passed in.
        return new AddStsRemindBottomPresenter(component.delegateProvider.get(),
                component.app, component.sessionStoreProvider.get(), component.messengerProvider.get(),
                component.resourceProvider.get(), component.createHeHelper(),
                new EntityLookupAdapter(component.repositoryProvider.get()));
    }
}
