/*
 * Builds a FeedPresenter from the application's AppComponent and binds it to the feed fragment.
 * Shared services come from the component's provider fields, and the repositories, sources and
 * loaders the presenter needs are built here from further provider calls, each consumer fetching
 * its own values even when the type repeats. Everything is then passed positionally to the
 * FeedPresenter constructor, and the presenter is bound before it is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.feed.FeedPresenter;
import ru.syredex.android.feed.FeedPromoContext;
import moxy.PresenterBinder;

public final class FeedPresenterProvider implements Function0 {
    /**
     * Captured when the provider is created and read only in invoke, as the bind target.
     */
    public final FeedFragment fragment;

    public FeedPresenterProvider(FeedFragment feedFragment) {
        this.fragment = feedFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ValueReference<Object>[] valueReferenceArr = FeedFragment.PROPERTIES;
        AppComponent appComponent = App.appComponent;
        // Every dependency below is fetched from this one component, so it has to be available
        // before the presenter is first requested.
        AppComponent component = (AppComponent) App.Companion.getAppComponent();
        // Each consumer makes its own get call; whether two calls yield the same object depends on
        // how the component scopes that provider, and nothing here relies on sharing.
        DispatcherProvider dispatchers = component.dispatchersProvider.get();
        App app = component.app;
        WidgetSyncModel widgetSyncModel = component.widgetSyncModelProvider.get();
        FineSyncModel fineSyncModel = component.fineSyncModelProvider.get();
        Database database = component.databaseProvider.get();
        JsonConverter jsonConverter = component.jsonConverterProvider.get();
        BackendApi widgetApi = component.backendApiProvider.get();
        JsonConverter widgetJson = component.jsonConverterProvider.get();
        DispatcherProvider widgetDispatchers = component.dispatchersProvider.get();
        Database widgetDatabase = component.databaseProvider.get();
        // The constructor order is api, dispatchers, json, database, which differs from the order
        // the values were fetched, so keep to the constructor's order when editing.
        WidgetUseCase widgetUseCase = new WidgetUseCase(widgetApi, widgetDispatchers, widgetJson, widgetDatabase);
        BackendApi dataApi = component.backendApiProvider.get();
        ApiDataSource apiDataSource = new ApiDataSource(dataApi);
        Database popupDatabase = component.databaseProvider.get();
        PopupRepository popupRepository = new PopupRepository(popupDatabase);
        Database cacheDatabase = component.databaseProvider.get();
        CachedItemStore cachedItemStore = new CachedItemStore(cacheDatabase);
        EventTracker eventTracker = component.eventTrackerProvider.get();
        FeedSettingsStore feedSettingsStore = component.feedSettingsStoreProvider.get();
        FeatureToggles featureToggles = component.featureTogglesProvider.get();
        Database widgetListDatabase = component.databaseProvider.get();
        BackendApi roadApi = component.backendApiProvider.get();
        Database roadDatabase = component.databaseProvider.get();
        JsonConverter roadJson = component.jsonConverterProvider.get();
        DispatcherProvider roadDispatchers = component.dispatchersProvider.get();
        // The refresher is built first because WidgetListLoader takes it together with its own
        // database.
        RoadCacheRefresher roadCacheRefresher = new RoadCacheRefresher(roadApi, roadDispatchers, roadJson, roadDatabase);
        WidgetListLoader widgetListLoader = new WidgetListLoader(widgetListDatabase, roadCacheRefresher);
        InAppReviewManager inAppReviewManager = component.inAppReviewManagerProvider.get();
        BackendApi feedApi = component.backendApiProvider.get();
        RemoteFeedSource remoteFeedSource = new RemoteFeedSource(feedApi);
        Database sourceDatabase = component.databaseProvider.get();
        DatabaseSource databaseSource = new DatabaseSource(sourceDatabase);
        BackendApi remoteWidgetApi = component.backendApiProvider.get();
        RequestSigner requestSigner = component.requestSignerProvider.get();
        RemoteWidgetSource remoteWidgetSource = new RemoteWidgetSource(remoteWidgetApi, requestSigner);
        DispatcherProvider promoDispatchers = component.dispatchersProvider.get();
        // The content repository and, further down, the preferences store come from component
        // methods rather than provider fields.
        ContentRepository contentRepository = component.createContentRepository();
        EventTracker promoTracker = component.eventTrackerProvider.get();
        ErrorReporter promoErrorReporter = component.errorReporterProvider.get();
        FeedPromoContext feedPromoContext = new FeedPromoContext(promoDispatchers, contentRepository, promoTracker, promoErrorReporter);
        BackendApi bannerApi = component.backendApiProvider.get();
        ErrorReporter bannerErrorReporter = component.errorReporterProvider.get();
        DispatcherProvider bannerDispatchers = component.dispatchersProvider.get();
        RemoteBannerLoader remoteBannerLoader = new RemoteBannerLoader(bannerApi, bannerErrorReporter, bannerDispatchers);
        AppConfigRepository appConfigRepository = component.appConfigRepositoryProvider.get();
        UserController userController = component.userControllerProvider.get();
        // SettingsLinkRepository receives the app config repository and an AccountHelper wrapped
        // around the user controller.
        AccountHelper accountHelper = new AccountHelper(userController);
        SettingsLinkRepository settingsLinkRepository = new SettingsLinkRepository(appConfigRepository, accountHelper);
        Analytics analytics = component.analyticsProvider.get();
        Database finesDatabase = component.databaseProvider.get();
        FeatureToggles finesToggles = component.featureTogglesProvider.get();
        DispatcherProvider finesDispatchers = component.dispatchersProvider.get();
        FinesRepository finesRepository = new FinesRepository(finesDatabase, finesToggles, finesDispatchers);
        PreferencesStore preferencesStore = component.createPreferencesStore();
        Database gatewayDatabase = component.databaseProvider.get();
        // DatabaseGateway only null-checks its database and sets up a lazy DAO here, so building
        // it does not create the DAO yet.
        DatabaseGateway databaseGateway = new DatabaseGateway(gatewayDatabase);
        BackendApi widgetSourceApi = component.backendApiProvider.get();
        DispatcherProvider widgetSourceDispatchers = component.dispatchersProvider.get();
        WidgetSource widgetSource = new WidgetSource(widgetSourceApi, widgetSourceDispatchers);
        // ProgressUpdates reads from a WidgetSource that has its own api and dispatchers.
        ProgressUpdates progressUpdates = new ProgressUpdates(widgetSource);
        ResourceProvider resourceProvider = component.resourcesProvider.get();
        // The constructor takes 27 arguments by position, and moving any of them changes which
        // dependency each parameter receives.
        FeedPresenter presenter = new FeedPresenter(dispatchers, app, widgetSyncModel, fineSyncModel, database, jsonConverter, widgetUseCase, apiDataSource, popupRepository, cachedItemStore, eventTracker, feedSettingsStore, featureToggles, widgetListLoader, inAppReviewManager, remoteFeedSource, databaseSource, remoteWidgetSource, feedPromoContext, remoteBannerLoader, settingsLinkRepository, analytics, finesRepository, preferencesStore, databaseGateway, progressUpdates, resourceProvider);
        // Binding happens before returning, so the caller always receives a presenter already tied
        // to the fragment.
        PresenterBinder.bind(presenter, this.fragment);
        return presenter;
    }
}
