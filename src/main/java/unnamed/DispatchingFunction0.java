/*
 * A function with no arguments whose work depends on kind. Kind 0 builds an AddDlPresenter from
 * the application component and configures it from the argument bundle of the AddDlFragment held
 * in arg. Any other kind returns yy9.d applied to arg. arg must have the type the chosen branch
 * casts it to, or invoke throws ClassCastException. Each kind-0 call builds a new presenter, along
 * with a new DocumentRepository2 and Tracker for it.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.registration.inner.dl.AddDlPresenter;

public final class DispatchingFunction0 implements Function0 {
    public final int kind;
    public final Object arg;

    public DispatchingFunction0(final int kind, final Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                final AddDlFragment value = (AddDlFragment) this.arg;
                final AddDlFragment.Factory factory = AddDlFragment.factory;
                // All dependencies are pulled from the app-wide component while the presenter is
                // built. Arguments are passed by position, so their order must match the
                // AddDlPresenter constructor.
                final AppComponent2 component = (AppComponent2) App.Companion.getAppComponent();
                final AddDlPresenter presenter = new AddDlPresenter(
                        component.coroutineContextProvider.get(),
                        component.app,
                        component.resourcesProvider.get(),
                        component.preferencesProvider.get(),
                        component.errorHandlerProvider.get(),
                        component.documentsInteractorProvider.get(),
                        component.transportRepositoryProvider.get(),
                        new DocumentRepository2(
                                component.apiProvider.get(),
                                component.createDataMapper(),
                                component.databaseProvider.get()
                        ),
                        component.analyticsProvider.get(),
                        new Tracker(
                                component.apiProvider.get(),
                                component.resourcesProvider.get(),
                                component.databaseProvider.get(),
                                component.createDataMapper(),
                                component.coroutineContextProvider.get()
                        ),
                        component.featureFlagsProvider.get(),
                        component.userRepositoryProvider.get(),
                        component.navigatorProvider.get(),
                        component.notificationsProvider.get()
                );
                // A fragment without arguments leaves every option at its fallback: type comes
                // from fromValue(null), both flags are false, transportId is null, and from is
                // taken from the string resource.
                final BaseBundle arguments = value.getArguments();
                final String type = arguments != null ? arguments.getString("argument_type") : null;
                presenter.type = RegistrationType.Companion.fromValue(type);
                presenter.isNeedToOpenOrganization = arguments != null
                        && arguments.getBoolean("argument_is_need_to_open_organization");
                // A Bundle returns 0 from getLong for a missing key. With the key set to 42,
                // transportId stays 42; with the key absent, 0 comes back and the next line turns
                // it into null.
                final Long transportId = arguments != null
                        ? Long.valueOf(arguments.getLong("argument_transport_id"))
                        : null;
                // A transport id of 0 means that no transport was passed.
                presenter.transportId = transportId == null || transportId.longValue() != 0L ? transportId : null;
                presenter.isAfterCar = arguments != null && arguments.getBoolean("argument_is_after_car");
                String from;
                // The resource string is used both when there is no bundle and when argument_from
                // is missing or null.
                if (arguments == null || (from = arguments.getString("argument_from")) == null) {
                    from = presenter.getResources().getString(2131951879);
                }
                presenter.from = from;
                return presenter;
            }
            default: {
                return yy9.d((yy9) this.arg);
            }
        }
    }
}
