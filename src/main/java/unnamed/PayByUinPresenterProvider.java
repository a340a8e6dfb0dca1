/*
 * Supplies the PayByUinPresenter for a PayByUinFragment. Each invoke builds a new presenter from
 * the providers on the global app component, then passes it with the fragment to
 * PresenterBinder.bind before returning it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.uin.PayByUinPresenter;
import moxy.PresenterBinder;

public final class PayByUinPresenterProvider implements Function0<PayByUinPresenter> {

    public final PayByUinFragment fragment;

    public PayByUinPresenterProvider(PayByUinFragment fragment) {
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final PayByUinPresenter invoke() {
        // The component is fetched on every call, not cached in this provider.
        AppComponent2 appComponent2 = (AppComponent2) App.Companion.getAppComponent();

        // The argument order must match the presenter constructor. FinesHelper wraps the fines API
        // provider itself, while the other dependencies come from their providers' get.
        PayByUinPresenter presenter = new PayByUinPresenter<>(
                appComponent2.createUinHelper(),
                appComponent2.paymentRepositoryProvider.get(),
                appComponent2.analyticsManagerProvider.get(),
                appComponent2.featureTogglesProvider.get(),
                appComponent2.resourcesProvider.get(),
                appComponent2.profileRepositoryProvider.get(),
                appComponent2.transportRepositoryProvider.get(),
                new FinesHelper(appComponent2.finesApiProvider),
                appComponent2.documentsRepositoryProvider.get(),
                appComponent2.preferencesProvider.get(),
                appComponent2.createNotificationHelper(),
                appComponent2.dispatchersProvider.get());
        // Binding happens before the return, so the caller receives an already bound presenter.
        PresenterBinder.bind(presenter, fragment);
        return presenter;
    }
}
