package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.notification.NotificationChannels;
import ru.syredex.android.common.notification.NotificationFactory;
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketNotifier;
import ru.syredex.android.prepay.revolution.extraservices.marketscreen.MarketPresenter;
import moxy.PresenterBinder;

/** Builds the market screen presenter from the application component. */
public final class MarketPresenterFactory implements Function0 {
    public final MarketScreenFragment fragment;

    /**
     * Keeps the fragment so that each call can bind the new presenter to it and read its screen
     * source from it.
     */
    public MarketPresenterFactory(MarketScreenFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Builds a new presenter on every call. The interactors and the notifier are created here;
     * everything else comes from the application component's providers.
     */
    @Override
    public final Object invoke() {
        DelegatedProperty<Object>[] delegatedProperties = MarketScreenFragment.delegatedProperties;
        AppComponent appComponent = App.component;
        AppComponent component = (AppComponent) App.Companion.getComponent();
        ApiService apiService = component.apiServiceProvider.get();
        UserPreferences userPreferences = component.userPreferencesProvider.get();
        MarketOffersInteractor offersInteractor = new MarketOffersInteractor(userPreferences);
        PaymentRepository paymentRepository = component.paymentRepositoryProvider.get();
        ContractRepository contractRepository = component.contractRepositoryProvider.get();
        MarketRepository marketRepository = component.marketRepositoryProvider.get();
        DocumentRepository documentRepository = component.documentRepositoryProvider.get();
        StringResources stringResources = component.stringResourcesProvider.get();
        PaymentMethodRepository paymentMethodRepository = component.paymentMethodRepositoryProvider.get();
        CoroutineDispatchers dispatchers = component.dispatchersProvider.get();
        // The details interactor gets its preferences and API service from separate provider
        // calls. Whether these are the same instances used above depends on how the component
        // scopes those providers.
        UserPreferences detailsPreferences = component.userPreferencesProvider.get();
        ApiService detailsApiService = component.apiServiceProvider.get();
        MarketDetailsInteractor detailsInteractor = new MarketDetailsInteractor(detailsPreferences, detailsApiService);
        AnalyticsManager analyticsManager = component.analyticsManagerProvider.get();
        NotificationFactory notificationFactory = component.notificationFactory();
        NotificationChannels notificationChannels = component.notificationChannelsProvider.get();
        StringResources notifierResources = component.stringResourcesProvider.get();
        MarketNotifier notifier = new MarketNotifier(analyticsManager,
                notifierResources, notificationFactory, notificationChannels);
        UserPreferences presenterPreferences = component.userPreferencesProvider.get();
        MarketPresenter presenter = new MarketPresenter(apiService, offersInteractor, paymentRepository,
                contractRepository, marketRepository, documentRepository, stringResources,
                paymentMethodRepository, dispatchers, detailsInteractor, notifier, presenterPreferences);
        MarketScreenFragment fragment = this.fragment;
        // Binding happens before the screen source is set. The screen source comes from the same
        // fragment the presenter is attached to.
        PresenterBinder.attach(presenter, fragment);
        ScreenSourceResolver.Companion.getClass();
        presenter.screenSource = ScreenSourceResolver.Factory.fromFragment(fragment);
        return presenter;
    }
}
