/*
 * Builds a new DeepLinkPresenter on every invoke, taking its ten constructor arguments from
 * providers on the application component held by App.componentHolder.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.deeplink.DeepLinkPresenter;
import ru.syredex.android.main.MainActivity;
import kotlin.reflect.KProperty;

public final class DeepLinkPresenterFactory implements Function0 {

    @Override
    public final Object invoke() {
        KProperty<Object>[] delegatedProperties = MainActivity.presenterPropertyDelegates;
        AppComponent component = App.component;
        // The holder's component is cast to AppComponent, and each provider's get() is called in
        // argument order. Whether the presenter receives a fresh or a shared instance is left to
        // each provider.
        AppComponent appComponent = (AppComponent) App.componentHolder.getComponent();
        return new DeepLinkPresenter(appComponent.firstPresenterArgProvider.get(),
                appComponent.secondPresenterArgProvider.get(), appComponent.thirdPresenterArgProvider.get(),
                appComponent.fourthPresenterArgProvider.get(), appComponent.fifthPresenterArgProvider.get(),
                appComponent.sixthPresenterArgProvider.get(), appComponent.seventhPresenterArgProvider.get(),
                appComponent.eighthPresenterArgProvider.get(), appComponent.ninthPresenterArgProvider.get(),
                appComponent.tenthPresenterArgProvider.get());
    }

}
