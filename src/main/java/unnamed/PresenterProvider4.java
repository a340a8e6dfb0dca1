/*
 * Builds and binds one of two presenters on demand, chosen by the id given at construction. Id 0
 * makes an AddSnilsPresenter for an AddSnilsFragment, and any other value makes a
 * PartialFineInfoPresenter for a FineInfoFragment. Each invoke pulls its dependencies from the
 * application graph, builds the presenter, attaches it to the owning fragment through
 * PresenterBinder and returns it. The owner must be the fragment type that matches the id, or the
 * cast fails.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.common.notification.NotificationModel;
import ru.syredex.android.common.notification.PushNotifier;
import ru.syredex.android.fines.details.info.inner.partial.PartialFineInfoPresenter;
import ru.syredex.android.payment.PaymentTypesModel;
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase;
import ru.syredex.android.taxes.add.snils.AddSnilsPresenter;
import ru.syredex.android.taxes.add.snils.AddSnilsFragment;
import moxy.PresenterBinder;

public final class PresenterProvider4 implements Function0 {

    public final int id;
    public final BaseMvpFragment owner;

    public PresenterProvider4(BaseMvpFragment fragment, int i) {
        this.id = i;
        this.owner = fragment;
    }

    @Override
    public final Object invoke() {
        // Each call builds and attaches a new presenter, and this class keeps no reference to it.
        int id = this.id;
        BaseMvpFragment owner = this.owner;
        switch (id) {
            case 0: {
                AddSnilsFragment fragment = (AddSnilsFragment) owner;
                AddSnilsFragment.Companion companion = AddSnilsFragment.Companion;
                AppGraph component = App.appComponent;
                // Dependencies come from getAppComponent cast to AppGraph. Most are fetched
                // through the providers' get, while the feature flags and notification model come
                // from graph methods.
                AppGraph graph = (AppGraph) App.Companion.getAppComponent();
                AnalyticsTracker analyticsTracker = graph.analyticsTrackerProvider.get();
                ApiService apiService = graph.apiServiceProvider.get();
                AuthRepository authRepository = graph.authRepositoryProvider.get();
                Database database = graph.databaseProvider.get();
                FeatureFlags featureFlags = graph.featureFlags();
                // The use case is built directly from the auth repository, flags and database
                // rather than taken from a provider.
                AddSnilsUseCase useCase = new AddSnilsUseCase(authRepository, featureFlags, database);
                SessionStore sessionStore = graph.sessionStoreProvider.get();
                NotificationModel notificationModel = graph.notificationModel();
                PushNotifier pushNotifier = graph.pushNotifierProvider.get();
                StatusBus statusBus = graph.statusBusProvider.get();
                SyncManager syncManager = graph.syncManagerProvider.get();
                TaxesRepository taxesRepository = graph.taxesRepositoryProvider.get();
                DocumentsRepository documentsRepository = graph.documentsRepositoryProvider.get();
                PreferencesStorage preferencesStorage = graph.preferencesStorageProvider.get();
                AddSnilsPresenter presenter = new AddSnilsPresenter(analyticsTracker, apiService, useCase, sessionStore,
                        notificationModel, pushNotifier, statusBus, syncManager, taxesRepository, documentsRepository,
                        preferencesStorage);
                // Attaches before returning, so the caller receives a presenter already linked to
                // its fragment.
                PresenterBinder.attach(presenter, fragment);
                return presenter;
            }
            default: {
                // Any id other than 0 lands here, so an unexpected id paired with an owner that is
                // not a FineInfoFragment throws ClassCastException.
                FineInfoFragment fragment = (FineInfoFragment) owner;
                FineInfoFragment.Companion companion = FineInfoFragment.Companion;
                AppGraph component = App.appComponent;
                AppGraph graph = (AppGraph) App.Companion.getAppComponent();
                PreferencesStorage preferencesStorage = graph.preferencesStorageProvider.get();
                PaymentsRepository paymentsRepository = graph.paymentsRepositoryProvider.get();
                PaymentTypesModel model = graph.paymentTypesModelProvider.get();
                // The payment-info use case comes from a graph method, and the other dependencies
                // come from providers.
                GetPaymentInfoWithSbpBanksUseCase useCase = graph.paymentInfoUseCase();
                AnalyticsTracker analyticsTracker = graph.analyticsTrackerProvider.get();
                PartialFineInfoPresenter presenter = new PartialFineInfoPresenter(preferencesStorage, paymentsRepository,
                        model, useCase, analyticsTracker);
                PresenterBinder.attach(presenter, fragment);
                return presenter;
            }
        }
    }
}
