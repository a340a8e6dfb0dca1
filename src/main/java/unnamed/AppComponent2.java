package unnamed;

import android.content.Context;
import android.content.res.Resources;

import com.squareup.moshi.Moshi;

import coil3.ImageLoader;

import okhttp3.OkHttpClient;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.common.database.LogDatabase;
import ru.syredex.android.common.promo.PromoDataPresenter;
import ru.syredex.android.common.test.TestHelper;
import ru.syredex.android.flutter.FlutterService;
import ru.syredex.android.payment.PaymentTypesModel;
import ru.syredex.android.splash.SplashPresenter;
import ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoUseCase;
import ru.syredex.android.support.SupportPresenter;
import ru.syredex.android.taxes.add.inn.AddInnPresenter;
import ru.syredex.android.taxes.add.uin.AddByUinPresenter;
import ru.syredex.android.taxes.details.movetopaid.MoveToPaidTaxPresenter;
import ru.syredex.android.webview.actionhandler.ActionHandlerPresenter;
import ru.syredex.android.webview.files.WebviewFilesPresenter;

import unnamed.GraphFactories.*;

public final class AppComponent2 {
    /**
     * The application passed in; methods hand it straight to presenters and use cases that need a
     * Context, and also read getResources(), getSharedPreferences() and getPackageName() from it.
     */
    public final App app;
    /**
     * Wraps the same App as a provider so generated factories can take it like any other input;
     * lambda providers such as GoogleMapChecker's use the app field directly instead.
     */
    public final AppProvider appProvider;
    /**
     * The one Moshi instance of the component, from JsonConverterFactory(module); the database,
     * log store, Retrofit, test helper, Flutter channels and many presenters all receive this same
     * converter.
     */
    public final Provider<Moshi> jsonConverterProvider;
    /**
     * Built from the app alone; preferences() and preferencesStore() both return this one
     * instance, while the PreferenceStore2 objects created in the methods below are separate
     * wrappers made from the app.
     */
    public final Provider<Preferences> preferencesProvider;
    /**
     * Built from the module, the app, Moshi and the preferences; the database and whatever it
     * pulls from those providers come into being on its first get().
     */
    public final Provider<Database> databaseProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    /**
     * Sits on the database and error reporter; the session interceptor, token and profile
     * repositories, startup sync, support URL builder and several settings and receipt screens
     * read it.
     */
    public final Provider<UserController> userControllerProvider;
    public final Provider<Analytics2> analyticsProvider;
    /**
     * The dispatcher set; most factories and presenters below take it, and dispatcherProvider()
     * returns this same instance typed as DispatcherProvider.
     */
    public final Provider<AppDispatchers> dispatchersProvider;
    /**
     * AppScopes reads the dispatchers at its first get(), so the scopes use the same dispatcher
     * set as every other user of dispatchersProvider.
     */
    public final Provider<AppScopes> appScopesProvider;
    public final Provider<GoogleMapChecker> googleMapCheckerProvider;
    public final Provider<InstallReferrerFetcher> installReferrerFetcherProvider;
    public final Provider<TestHelper> testHelperProvider;
    /**
     * Typed as RequestSigner; it feeds the request-id interceptor and, through
     * flutterChannelsFactory, the Flutter side, so both use one signer object.
     */
    public final Provider<RequestSigner> sharedStateProvider;
    /**
     * Built from the module and the signer; both client-side interceptors below take this same
     * provider, so they share one RequestIdInterceptor.
     */
    public final Provider<RequestIdInterceptor> requestIdInterceptorProvider;
    /**
     * Typed as SessionInterceptor and built by ContextIdentityProvider from the app, user
     * controller, test helper and request-id interceptor; NetworkFactory, the startup sync and the
     * Flutter channels bundle take it.
     */
    public final Provider<SessionInterceptor> apiClientProvider;
    /**
     * Typed as ResponseStatusInterceptor and built by PresenterFactory5 from Moshi, the test
     * helper and the request-id interceptor; it is the second interceptor handed to
     * NetworkFactory.
     */
    public final Provider<ResponseStatusInterceptor> secondaryApiClientProvider;
    /**
     * Typed as CoroutineScopeProvider and built from the dispatchers; settings() returns it, and
     * the log database, network monitor, offers, sync models and Flutter service all take it.
     */
    public final Provider<CoroutineScopeProvider> settingsProvider;
    /**
     * Built from the module, the app, the scope source, the main Database provider and the error
     * reporter; MainActivityPresenter reads it lazily and logsRepository() exports from it.
     */
    public final Provider<LogDatabase> logDatabaseProvider;
    /**
     * Not wrapped in DoubleCheck: one LogStoreSource is made in the constructor from the log
     * database, Moshi and the scope source, and that object goes to NetworkFactory and the Flutter
     * channels bundle.
     */
    public final LogStoreSource logStoreSource;
    /**
     * The OkHttpClient carries both interceptors, the log store and analytics; Retrofit and the
     * image loader's HTTP cache are both built over this one client provider.
     */
    public final Provider<OkHttpClient> networkClientProvider;
    /**
     * BackendApi comes from the shared Retrofit provider; nearly every repository, use case and
     * presenter in this class takes this one instance.
     */
    public final Provider<BackendApi> apiProvider;
    /** The saved bank cards' API (recurring payments), on the same Retrofit as BackendApi. */
    public final Provider<RecurringPaymentApi> recurringPaymentApiProvider;
    /** The automatic payments' endpoints (profile part: the settings' auto payments). */
    public final Provider<AutoPaymentApi> autoPaymentApiProvider;
    /**
     * A plain holder over the error reporter provider, made once in the constructor; only the
     * token repository factory receives it.
     */
    public final ErrorHandlerHolder errorHandlerHolder;
    /**
     * Typed as EventKeyStore and taken from a singleton factory; the event tracker factory and the
     * UIN presenters take it.
     */
    public final Provider<EventKeyStore> timeSourceProvider;
    /**
     * Feature toggles built from the dispatchers and the preferences; featureManager() returns
     * this instance.
     */
    public final Provider<FeatureToggles> featureTogglesProvider;
    /**
     * One of two ResourceFormatter singletons: this one is built from the app by
     * SwitchingProviderFactory, while resourceFormatterProvider is built from Resources; the fines
     * and taxes pagers, the fines list and several factories take this one.
     */
    public final Provider<ResourceFormatter> appStringsProvider;
    public final Provider<NetworkStateMonitor> networkStateMonitorProvider;
    public final Provider<ru.syredex.android.common.app.info.AppInfoProvider> appInfoProvider;
    /**
     * Built from BackendApi, the scope source, Moshi, dispatchers, app, preferences,
     * EventKeyStore, toggles and app info; eventTracker(), analyticsManager() and globalManagers()
     * all return this one instance.
     */
    public final Provider<EventTracker> eventTrackerProvider;
    public final Provider<StartupTracker> startupTrackerProvider;
    public final Provider<TokenRepository> tokenRepositoryProvider;
    public final Provider<ru.syredex.android.common.notification.PushNotifier> notifierProvider;
    /**
     * A plain AuthHolder over BackendApi and the event tracker; createNotificationHelper() reads
     * every NotificationModel from it, and the notification processor factory takes it too.
     */
    public final AuthHolder authHolder;
    /**
     * Typed as ProfileStore and taken from a singleton factory; only the profile repository
     * factory receives it.
     */
    public final Provider<ProfileStore> idGeneratorProvider;
    public final Provider<NewUserCaller> newUserCallerProvider;
    /**
     * The profile repository over BackendApi, Database, ProfileStore, user controller and new-user
     * caller; push handling, the tax sync, startup sync, deep links and profile screens share it.
     */
    public final Provider<ProfileRepository2> profileRepositoryProvider;
    public final Provider<ResourceProvider> resourceProviderProvider;
    public final Provider<Analytics> navigatorProvider;
    public final Provider<ru.syredex.android.common.notification.DeepLinkHandler> pushMessageHandlerProvider;
    /**
     * Not wrapped: a BankCardsFactory over the database and error reporter, handed to the tax sync
     * model factory as a plain factory.
     */
    public final BankCardsFactory bankCardsFactory;
    public final Provider<PaymentTypesModel> paymentTypesModelProvider;
    public final Provider<WidgetRepository> widgetRepositoryProvider;
    public final Provider<AppEventBus> appEventBusProvider;
    /**
     * A ProviderBundle over BackendApi, Database, Moshi and dispatchers, made once and shared by
     * the tax sync model and the WidgetSyncModel.
     */
    public final ProviderBundle documentsLoaderFactory;
    /**
     * Device registration over the user controller and new-user caller; the tax and fine sync
     * factories take this provider, and screenPreloader() returns the same object as a Preloader.
     */
    public final Provider<DeviceRegistration> deviceRegistrationProvider;
    public final Provider<TaxSyncModel> taxSyncModelProvider;
    public final Provider<ru.syredex.android.common.notification.NotificationProcessor> notificationProcessorProvider;
    /** The saved bank cards, one for the app: the profile list hears the deletions of the card screen. */
    public final Provider<BankCardRepository> bankCardRepositoryProvider =
            DoubleCheck.provider(() -> new BankCardRepository(AppComponent2.this.recurringPaymentApiProvider.get()));
    /** The fine and order caches' outdated marks, shared by the fine sync and the push handling. */
    public final Provider<FineOrderCaches> fineOrderCachesProvider = DoubleCheck.provider(FineOrderCaches::new);
    /** The context offers (fine and tax offers kept in the preferences), one for the app. */
    public final Provider<ContextOffersRepository> contextOffersRepository =
            DoubleCheck.provider(() -> new ContextOffersRepository(AppComponent2.this.preferencesProvider.get(), AppComponent2.this.jsonConverterProvider.get()));
    /** The one-time start work App runs on io after resetting its flags (OneTimeFlagsCoroutine). */
    public final Provider<ru.syredex.android.main.usecases.MoveOsagoPhotoFilesUseCase> flagsWriterProvider =
            DoubleCheck.provider(() -> new ru.syredex.android.main.usecases.MoveOsagoPhotoFilesUseCase(AppComponent2.this.dispatchersProvider.get(),
                    AppComponent2.this.errorReporterProvider.get(), new PreferenceStore2(AppComponent2.this.app), new TransportPaths(AppComponent2.this.app)));
    /**
     * Assigned in the constructor body, after the field initialisers above have run;
     * trustStoreProvider reads it only inside its lambda, so it sees the assigned value as long as
     * no get() runs before the constructor ends.
     */
    public final Provider<Resources> resourcesProvider;
    /** The offers (after-registration and others), one for the app: RegistrationActivity loads and reads them. */
    public final Provider<ru.syredex.android.common.managers.OffersManager> offerManagerProvider =
            DoubleCheck.provider(() -> new ru.syredex.android.common.managers.OffersManager(AppComponent2.this.apiProvider.get(), AppComponent2.this.settingsProvider.get()));
    /** The bundled certificates' trust (the trusted web view and the payment page). */
    public final Provider<CertificateTrustFactory> trustStoreProvider =
            DoubleCheck.provider(() -> new CertificateTrustFactory(AppComponent2.this.resourcesProvider.get()));
    /**
     * Typed as WidgetSyncModel; built from the API, Moshi, event tracker, documents bundle,
     * Resources, scope source, database, error reporter and dispatchers, and used by many screens
     * under the local name taxesRepository.
     */
    public final Provider<WidgetSyncModel> taxesRepositoryProvider;
    public final Provider<AppStateHolder> appStateHolderProvider;
    /**
     * The App from the module and appProvider, typed Provider<App>; the app initializer and the
     * backup transfer manager take this provider.
     */
    public final Provider<App> appInstanceProvider;
    /**
     * AppConfigManagerImpl built by ServicesProvider from ten inputs; the Flutter bundle, startup
     * sync, backup transfer manager and several presenters share it.
     */
    public final Provider<AppConfigManagerImpl> appInitializerProvider;
    /**
     * Not wrapped: one ServiceBundleProvider made in the constructor; the Flutter service factory
     * gets it, and webViewFeaturePresenter() reads its repositoryProvider field.
     */
    public final ServiceBundleProvider flutterChannelsFactory;
    public final Provider<DeepLinkHandler2> deepLinkHandlerProvider;
    public final Provider<FlutterService> flutterServiceProvider;
    /**
     * A ResourceFormatter built from Resources, separate from appStringsProvider; fine details,
     * receipts, the car registration screens and the profile tab use this one.
     */
    public final Provider<ResourceFormatter> resourceFormatterProvider;
    public final Provider<FineSyncModel> fineSyncModelProvider;
    /**
     * Assigned in the constructor body; the unqualified contextOffersLoaderProvider that
     * FineSyncModelFactory receives is this field, set before that line.
     */
    public final Provider<ContextOffersLoader> contextOffersLoaderProvider;
    /**
     * Typed as QrAnalyticsImpl, built over the database and the event tracker; uinParserProvider
     * is built over this provider.
     */
    public final Provider<ru.syredex.android.uin.qr.QrAnalyticsImpl> uinStorageProvider;
    public final Provider<ru.syredex.android.uin.UinRepository> uinParserProvider;
    public final Provider<ReviewAvailabilityChecker> reviewAvailabilityCheckerProvider;
    public final Provider<OrganizationDeleter> organizationDeleterProvider;
    /**
     * A singleton from ProviderFactory11's holder; the car registration presenters share it.
     */
    public final Provider<PaymentStateHolder> paymentStateHolderProvider;
    public final Provider<FeatureDataLoader> featureDataLoaderProvider;
    public final Provider<NotificationHelper> notificationHelperProvider;
    public final Provider<RoadSyncModel> roadSyncModelProvider;
    public final Provider<PersistableUriSaver> webviewFileManagerProvider;
    /**
     * Not wrapped: made once and shared by the notification repository and startup sync factories,
     * together with transportTicketsFactory.
     */
    public final TransportCardsFactory transportCardsFactory;
    public final ReceiptLoaderFactory transportTicketsFactory;
    public final Provider<ru.syredex.android.common.notification.NotificationRepository> notificationRepositoryProvider;
    /**
     * Typed as StartupSync; getSplashPresenter() is its only reader in this class.
     */
    public final Provider<StartupSync> servicesRepositoryProvider;
    public final Provider<BackupTransferManager> backupTransferManagerProvider;
    /**
     * The image loader is built over an HTTP cache that is itself made from the shared
     * OkHttpClient provider.
     */
    public final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Each line links Provider objects, so order matters in one way: a field must be assigned
     * before a later line passes it, because passing it earlier would hand the factory null. For
     * example resourcesProvider is set just before WidgetSyncModelProvider takes it, and
     * appInstanceProvider before ServicesProvider.
     */
    public AppComponent2(AppModule module, App app) {
        this.app = app;
        this.appProvider = new AppProvider<>(app);
        // Moshi comes first because the database, test helper, log store and Retrofit factories
        // below all take it.
        this.jsonConverterProvider = DoubleCheck.provider(new JsonConverterFactory(module));
        this.preferencesProvider = DoubleCheck.provider(new PreferencesFactory(this.appProvider));
        this.databaseProvider = DoubleCheck.provider(new DatabaseFactory(module, this.appProvider, this.jsonConverterProvider, this.preferencesProvider));
        // Factories from an InstanceHolder or SingletonHolder are shared objects with no inputs;
        // DoubleCheck still keeps one result per component.
        this.errorReporterProvider = DoubleCheck.provider(ErrorReporterFactory.InstanceHolder.INSTANCE);
        this.userControllerProvider = DoubleCheck.provider(new UserControllerProvider(this.databaseProvider, this.errorReporterProvider));
        this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.InstanceHolder.INSTANCE);
        this.dispatchersProvider = DoubleCheck.provider(AppDispatchersFactory.InstanceHolder.INSTANCE);
        // Lambda providers like this one read the dispatchers at their first get(), so AppScopes
        // gets the same dispatcher set every other dispatchersProvider user gets.
        this.appScopesProvider = DoubleCheck.provider(() -> new AppScopes(this.dispatchersProvider.get()));
        this.googleMapCheckerProvider = DoubleCheck.provider(() -> new GoogleMapChecker(app));
        // A local provider reachable only through the referrer fetcher factory; ContextProvider2
        // makes a new ReferrerClientSource per get(), and DoubleCheck keeps just the first.
        Provider referrerClientSourceProvider = DoubleCheck.provider(new ContextProvider2(this.appProvider));
        this.installReferrerFetcherProvider = DoubleCheck.provider(new InstallReferrerFetcherFactory(this.appProvider, referrerClientSourceProvider));
        // The raw (Provider) casts here and below only change the compile-time type to fit the
        // factory's parameter; no check happens at run time.
        this.testHelperProvider = DoubleCheck.provider(new TestHelperProvider(this.appProvider, this.analyticsProvider, (Provider) this.dispatchersProvider, this.jsonConverterProvider, this.installReferrerFetcherProvider));
        this.sharedStateProvider = DoubleCheck.provider(new SharedStateFactory());
        this.requestIdInterceptorProvider = DoubleCheck.provider(new RequestIdInterceptorFactory(module, this.sharedStateProvider));
        // Both interceptors take the same request-id interceptor provider, so they share one
        // RequestIdInterceptor instance.
        this.apiClientProvider = DoubleCheck.provider(new ContextIdentityProvider(module, this.appProvider, this.userControllerProvider, this.testHelperProvider, this.requestIdInterceptorProvider));
        this.secondaryApiClientProvider = DoubleCheck.provider(new PresenterFactory5(module, this.jsonConverterProvider, this.testHelperProvider, this.requestIdInterceptorProvider));
        this.settingsProvider = DoubleCheck.provider(new SettingsFactory(module, this.dispatchersProvider));
        this.logDatabaseProvider = DoubleCheck.provider(new LogDatabaseProvider(module, this.appProvider, this.settingsProvider, this.databaseProvider, this.errorReporterProvider));
        this.logStoreSource = new LogStoreSource(this.logDatabaseProvider, this.jsonConverterProvider, this.settingsProvider);
        // Retrofit's client: the session and response-status interceptors, the log store and
        // analytics all go into this one OkHttpClient.
        this.networkClientProvider = DoubleCheck.provider(new NetworkFactory(module, this.apiClientProvider, this.secondaryApiClientProvider, this.logStoreSource, this.analyticsProvider));
        // One Retrofit provider serves all three API interfaces below, so asking for BackendApi
        // and then RecurringPaymentApi builds Retrofit and the OkHttpClient once and reuses them.
        Provider retrofitProvider = DoubleCheck.provider(new RetrofitFactory(module, this.networkClientProvider, this.jsonConverterProvider, this.testHelperProvider));
        // ApiFactory takes the interface class plus the shared Retrofit provider.
        this.apiProvider = DoubleCheck.provider(new ApiFactory(BackendApi.class, retrofitProvider));
        this.recurringPaymentApiProvider = DoubleCheck.provider(new ApiFactory(RecurringPaymentApi.class, retrofitProvider));
        this.autoPaymentApiProvider = DoubleCheck.provider(new ApiFactory(AutoPaymentApi.class, retrofitProvider));
        this.errorHandlerHolder = new ErrorHandlerHolder(this.errorReporterProvider);
        this.timeSourceProvider = DoubleCheck.provider(TimeSourceFactory.InstanceHolder.INSTANCE);
        this.featureTogglesProvider = DoubleCheck.provider(new FeatureTogglesFactory(this.dispatchersProvider, this.preferencesProvider, 0));
        this.appStringsProvider = DoubleCheck.provider(new SwitchingProviderFactory(this.appProvider, 1));
        this.networkStateMonitorProvider = DoubleCheck.provider(new NetworkStateMonitorFactory(this.appProvider, this.settingsProvider));
        this.appInfoProvider = DoubleCheck.provider(new AppInfoFactory(this.appProvider, this.dispatchersProvider, this.appStringsProvider, this.networkStateMonitorProvider));
        // The event tracker is built over the API provider, so it sits on the same Retrofit and
        // OkHttp chain as the screens; all nine of its inputs are assigned above this line.
        this.eventTrackerProvider = DoubleCheck.provider(new AppComponentFactory(this.apiProvider, this.settingsProvider, this.jsonConverterProvider, this.dispatchersProvider, this.appProvider, this.preferencesProvider, this.timeSourceProvider, this.featureTogglesProvider, this.appInfoProvider));
        // StartupTracker reads the event tracker's value and the dispatchers at its first get().
        this.startupTrackerProvider = DoubleCheck.provider(() -> new StartupTracker(this.eventTrackerProvider.get(), this.dispatchersProvider.get()));
        // The token repository takes the error handler holder made above, plus the user
        // controller, preferences, tracker, app strings and dispatchers.
        this.tokenRepositoryProvider = DoubleCheck.provider(new TokenRepositoryFactory(this.appProvider, this.apiProvider, this.userControllerProvider, this.errorHandlerHolder, this.preferencesProvider, this.eventTrackerProvider, this.appStringsProvider, this.dispatchersProvider));
        this.notifierProvider = DoubleCheck.provider(new NotifierProvider(this.appProvider));
        // Made directly, not through DoubleCheck; the notification processor and every
        // createNotificationHelper() call go through this one holder.
        this.authHolder = new AuthHolder(this.apiProvider, this.eventTrackerProvider);
        this.idGeneratorProvider = DoubleCheck.provider(ProviderFactory4.SingletonHolder.INSTANCE);
        this.newUserCallerProvider = DoubleCheck.provider(new NewUserCallerFactory(this.apiProvider));
        this.profileRepositoryProvider = DoubleCheck.provider(new ProfileRepositoryFactory(this.apiProvider, this.databaseProvider, this.idGeneratorProvider, this.userControllerProvider, this.newUserCallerProvider));
        this.resourceProviderProvider = DoubleCheck.provider(new ResourceProviderFactory(module));
        // The navigation facade (unnamed.Analytics) routes through NavigationHolder by itself; the
        // decompiled per-area routers it was built from (NavigationContainer, the screen, dialog,
        // fines, payment, profile and camera routers, ScreenNavigator) have no role left.
        this.navigatorProvider = DoubleCheck.provider(new NavigatorFactory());
        // The device token provider is local, so only the push message handler factory sees it.
        Provider deviceTokenProvider = DoubleCheck.provider(new DeviceTokenFactory(this.appProvider));
        Provider<ErrorReporter> pushErrorReporter = this.errorReporterProvider;
        // The ScreenDependencies provider passed here is a bare lambda without DoubleCheck, so
        // each get() on it builds a new ScreenDependencies from the current singletons.
        this.pushMessageHandlerProvider = DoubleCheck.provider(new PushMessageHandlerFactory(this.navigatorProvider, this.analyticsProvider, deviceTokenProvider, this.appStringsProvider, pushErrorReporter,
                (Provider) () -> new ScreenDependencies(this.dispatchersProvider.get(), this.databaseProvider.get(), this.jsonConverterProvider.get(), this.errorReporterProvider.get()),
                this.testHelperProvider));
        // cardsApi and the other locals that copy a field (documentsApi, syncDatabase,
        // transportApi and so on) are the same provider objects under another name; no new
        // instances come from them.
        Provider<BackendApi> cardsApi = this.apiProvider;
        this.bankCardsFactory = new BankCardsFactory(this.databaseProvider, this.errorReporterProvider);
        this.paymentTypesModelProvider = DoubleCheck.provider(new PaymentTypesModelFactory(cardsApi, this.preferencesProvider, this.jsonConverterProvider, this.resourceProviderProvider, (Provider) this.dispatchersProvider, this.settingsProvider));
        // The fines list's context offers, reloaded after each fine sync (FineSyncModel's OfferSource).
        this.contextOffersLoaderProvider = DoubleCheck.provider(() -> new ContextOffersLoader(this.apiProvider.get(), this.contextOffersRepository.get(), this.settingsProvider.get()));
        // The widget repository gets BackendApi through a WrappingProvider rather than through
        // apiProvider directly.
        WrappingProvider widgetApiFactory = new WrappingProvider(this.apiProvider);
        this.widgetRepositoryProvider = DoubleCheck.provider(new WidgetRepositoryFactory(widgetApiFactory, this.databaseProvider, this.jsonConverterProvider, this.dispatchersProvider));
        this.appEventBusProvider = DoubleCheck.provider(AppEventBusFactory.InstanceHolder.INSTANCE);
        Provider<BackendApi> documentsApi = this.apiProvider;
        // Set here so both later factory lines, the tax sync and WidgetSyncModel, receive the same
        // documents bundle.
        this.documentsLoaderFactory = new ProviderBundle(documentsApi, this.databaseProvider, this.jsonConverterProvider, this.dispatchersProvider);
        this.deviceRegistrationProvider = DoubleCheck.provider(new DeviceRegistrationFactory(this.userControllerProvider, this.newUserCallerProvider));
        Provider<Database> syncDatabase = this.databaseProvider;
        Provider<Preferences> syncPreferences = this.preferencesProvider;
        Provider<AppDispatchers> syncDispatchers = this.dispatchersProvider;
        // TaxStorageFactory is local and only the tax sync model gets it; the taxes list builds
        // its TaxStorage objects with new instead.
        TaxStorageFactory providerBundle = new TaxStorageFactory(syncDatabase, syncPreferences, (Provider) syncDispatchers);
        // The tax sync model takes seventeen inputs, among them contextOffersRepository from the
        // field initialiser, which is already set because initialisers run before this body.
        this.taxSyncModelProvider = DoubleCheck.provider(new TaxSyncModelFactory(this.appProvider, this.bankCardsFactory, this.paymentTypesModelProvider, syncDatabase, this.apiProvider, syncPreferences, this.contextOffersRepository, this.widgetRepositoryProvider, this.appEventBusProvider, this.profileRepositoryProvider, this.documentsLoaderFactory, this.errorReporterProvider, this.deviceRegistrationProvider, providerBundle, this.eventTrackerProvider, syncDispatchers, this.settingsProvider));
        // Takes the AuthHolder, the log database, the shared fine and order caches and the tax
        // sync model, so it comes after the tax sync line.
        this.notificationProcessorProvider = DoubleCheck.provider(new NotificationProcessorFactory(this.settingsProvider, this.appProvider, this.notifierProvider, this.authHolder, this.logDatabaseProvider, this.profileRepositoryProvider, this.fineOrderCachesProvider, this.preferencesProvider, this.pushMessageHandlerProvider, this.taxSyncModelProvider));
        // Resources are set here, just before the WidgetSyncModel line that needs them; moving
        // this line below it would pass null to that factory.
        this.resourcesProvider = DoubleCheck.provider(new ResourcesFactory(module, this.appProvider));
        this.taxesRepositoryProvider = DoubleCheck.provider(new WidgetSyncModelProvider(this.apiProvider, this.jsonConverterProvider, this.eventTrackerProvider, this.documentsLoaderFactory, this.resourcesProvider, this.settingsProvider, this.databaseProvider, this.errorReporterProvider, this.dispatchersProvider));
        this.appStateHolderProvider = DoubleCheck.provider(AppStateHolderFactory.InstanceHolder.INSTANCE);
        // Assigned before the app initializer line, which takes it.
        this.appInstanceProvider = DoubleCheck.provider(new AppContextProvider(module, this.appProvider));
        this.appInitializerProvider = DoubleCheck.provider(new ServicesProvider((Provider) this.dispatchersProvider, this.apiProvider, this.errorReporterProvider, (Provider) this.networkStateMonitorProvider, this.jsonConverterProvider, this.databaseProvider, (Provider) this.appStringsProvider, this.userControllerProvider, (Provider) this.appInstanceProvider, (Provider) this.installReferrerFetcherProvider));
        Provider<AppDispatchers> flutterDispatchers = this.dispatchersProvider;
        // Storage for the Flutter side, local to the channels bundle.
        FlutterStorageFactory flutterStorageFactory = new FlutterStorageFactory(this.appProvider, this.apiProvider, flutterDispatchers);
        Provider<ErrorReporter> flutterErrorReporter = this.errorReporterProvider;
        Provider<Moshi> flutterJsonConverter = this.jsonConverterProvider;
        // The channels bundle shares the session interceptor, log store, signer, token repository
        // and app initializer with the native side.
        this.flutterChannelsFactory = new ServiceBundleProvider(this.eventTrackerProvider, flutterErrorReporter, this.apiClientProvider, this.logStoreSource, this.sharedStateProvider, this.tokenRepositoryProvider, this.appInitializerProvider, flutterStorageFactory, flutterJsonConverter, flutterDispatchers);
        this.deepLinkHandlerProvider = DoubleCheck.provider(new DependencyProviderFactory((Provider) flutterDispatchers, (Provider) this.navigatorProvider, flutterErrorReporter, flutterJsonConverter));
        // The Flutter service takes the channels bundle, the deep link handler, the navigator and
        // the scope source.
        this.flutterServiceProvider = DoubleCheck.provider(new FlutterServiceFactory(this.appProvider, this.flutterChannelsFactory, this.deepLinkHandlerProvider, this.navigatorProvider, this.settingsProvider));
        this.resourceFormatterProvider = DoubleCheck.provider(new ResourceFormatterFactory(this.resourcesProvider));
        Provider<Database> fineDatabase = this.databaseProvider;
        Provider<EventTracker> fineEventTracker = this.eventTrackerProvider;
        // The fine documents factory and the fines DAO factory are local and go only into the fine
        // sync model.
        FineDocumentsFactory fineDocumentsFactory = new FineDocumentsFactory(fineDatabase, this.apiProvider, fineEventTracker, (Provider) this.appStringsProvider);
        DatabaseDaoFactory finesDaoFactory = new DatabaseDaoFactory(fineDatabase);
        // contextOffersLoaderProvider here is the field set earlier in this constructor;
        // fineOrderCachesProvider comes from the field initialiser.
        this.fineSyncModelProvider = DoubleCheck.provider(new FineSyncModelFactory(this.paymentTypesModelProvider, fineEventTracker, fineDatabase, this.fineOrderCachesProvider, this.profileRepositoryProvider, fineDocumentsFactory, this.preferencesProvider, finesDaoFactory, contextOffersLoaderProvider, this.settingsProvider, this.featureTogglesProvider, this.errorReporterProvider, this.dispatchersProvider, this.deviceRegistrationProvider));
        this.uinStorageProvider = DoubleCheck.provider(new UinStorageFactory(this.databaseProvider, this.eventTrackerProvider));
        // The parser's provider wraps the storage provider, so the parser and uinRepository() use
        // the same QrAnalyticsImpl.
        this.uinParserProvider = DoubleCheck.provider(new UinParserFactory(this.dispatchersProvider, this.uinStorageProvider));
        // Review availability is built from the dispatchers, preferences, toggles and the
        // navigator.
        this.reviewAvailabilityCheckerProvider = DoubleCheck.provider(new FourProviderFactory((Provider) this.dispatchersProvider, this.preferencesProvider, this.featureTogglesProvider, this.navigatorProvider));
        this.organizationDeleterProvider = DoubleCheck.provider(new OrganizationDeleterFactory(this.eventTrackerProvider));
        this.paymentStateHolderProvider = DoubleCheck.provider(ProviderFactory11.SingletonHolder.INSTANCE);
        this.featureDataLoaderProvider = DoubleCheck.provider(new FeatureDataLoaderFactory(0, this.apiProvider));
        this.notificationHelperProvider = DoubleCheck.provider(new NotificationHelperFactory(0, this.appProvider));
        Provider<Database> roadDatabase = this.databaseProvider;
        RoadDaoFactory roadDaoFactory = new RoadDaoFactory(roadDatabase);
        // The road sync model gets its own local DAO factory over the database.
        this.roadSyncModelProvider = DoubleCheck.provider(new RoadSyncModelFactory(roadDatabase, this.apiProvider, this.preferencesProvider, roadDaoFactory, this.dispatchersProvider, this.settingsProvider));
        Provider fileUploaderProvider = DoubleCheck.provider(new FileUploaderFactory(this.appProvider));
        // The web view file manager gets a local file uploader provider made from the app.
        this.webviewFileManagerProvider = DoubleCheck.provider(new ProviderFactory2(this.appProvider, this.dispatchersProvider, this.errorReporterProvider, fileUploaderProvider));
        Provider<BackendApi> transportApi = this.apiProvider;
        // Both transport factories are plain objects shared by the notification repository and the
        // startup sync.
        this.transportCardsFactory = new TransportCardsFactory(transportApi, this.featureTogglesProvider, this.eventTrackerProvider, (Provider) this.appStringsProvider);
        this.transportTicketsFactory = new ReceiptLoaderFactory(transportApi, this.errorReporterProvider);
        // The notification repository takes both transport factories, the profile repository and
        // the tax sync model.
        this.notificationRepositoryProvider = DoubleCheck.provider(new NotificationRepositoryFactory(this.transportCardsFactory, this.transportTicketsFactory, transportApi, this.resourceProviderProvider, this.databaseProvider, this.profileRepositoryProvider, this.taxSyncModelProvider));
        AppProvider servicesApp = this.appProvider;
        ContextFactory contextFactory = new ContextFactory(0, servicesApp);
        Provider<AppDispatchers> servicesDispatchers = this.dispatchersProvider;
        // A log uploader factory from the app, the app-state holder, the log database and the
        // dispatchers; only the startup sync gets it.
        ContextServiceProvider logUploaderFactory = new ContextServiceProvider(servicesApp, this.appStateHolderProvider, this.logDatabaseProvider, servicesDispatchers);
        // The startup sync takes seventeen inputs, including the review checker, both transport
        // factories, the log uploader and the app initializer, so it comes after all of them.
        this.servicesRepositoryProvider = DoubleCheck.provider(new ServicesProvider2(this.apiProvider, this.databaseProvider, contextFactory, this.userControllerProvider, this.preferencesProvider, this.reviewAvailabilityCheckerProvider, this.analyticsProvider, this.transportCardsFactory, this.transportTicketsFactory, logUploaderFactory, this.profileRepositoryProvider, this.apiClientProvider, this.eventTrackerProvider, servicesDispatchers, this.errorReporterProvider, this.newUserCallerProvider, this.appInitializerProvider));
        Provider backupStorageProvider = DoubleCheck.provider(new BackupStorageFactory(this.appProvider));
        // The backup transfer manager takes both the App provider and appProvider, plus a local
        // backup storage provider.
        this.backupTransferManagerProvider = DoubleCheck.provider(new ServiceFactory2(this.appInstanceProvider, this.dispatchersProvider, this.databaseProvider, backupStorageProvider, this.appProvider, this.appInitializerProvider, this.preferencesProvider));
        // The HTTP cache is made from the module, the app and the OkHttpClient provider, and the
        // image loader on the next line is built over that cache.
        Provider httpCacheProvider = DoubleCheck.provider(new HttpCacheProvider(module, this.appProvider, this.networkClientProvider));
        this.imageLoaderProvider = DoubleCheck.provider(new ImageLoaderFactory(module, httpCacheProvider));
    }

    /**
     * The locals dispatchers and errorReporter hold the providers, and each get() on them returns
     * the same singleton, so the presenter and its PromoInteractor share one dispatcher set and
     * one error reporter; featureDataInteractor() adds a new ContentRepository per call.
     */
    public final PromoDataPresenter promoDataPresenter() {
        Provider dispatchers;
        Provider errorReporter;
        return new PromoDataPresenter((DispatcherProvider) (dispatchers = this.dispatchersProvider).get(), this.featureTogglesProvider.get(), featureDataInteractor(),
                new PromoInteractor(this.apiProvider.get(), (ErrorReporter) (errorReporter = this.errorReporterProvider).get(), (DispatcherProvider) dispatchers.get()), this.navigatorProvider.get().router(), this.eventTrackerProvider.get(), (ErrorReporter) errorReporter.get());
    }

    /**
     * Presenter, URL builder and user info source are new on each call. Only the navigator,
     * initializer, user controller and dispatchers are shared.
     */
    public final SupportPresenter supportPresenter() {
        return new SupportPresenter(this.navigatorProvider.get(), new SupportUrlBuilder(this.appInitializerProvider.get(), new UserInfoSource(this.userControllerProvider.get())), this.dispatchersProvider.get());
    }

    /**
     * Returns the shared tax sync model, the same one the presenters below receive.
     */
    public final TaxSyncModel taxSyncModel() {
        return this.taxSyncModelProvider.get();
    }

    /**
     * New per call over the shared web view file manager and the app.
     */
    public final WebviewFilesPresenter webviewFilesPresenter() {
        return new WebviewFilesPresenter(this.dispatchersProvider.get(), this.webviewFileManagerProvider.get(), this.app);
    }

    /**
     * New per call over the shared deep link handler, navigator and Moshi.
     */
    public final ActionHandlerPresenter actionHandlerPresenter() {
        return new ActionHandlerPresenter(this.dispatchersProvider.get(), this.navigatorProvider.get(), this.jsonConverterProvider.get(), this.deepLinkHandlerProvider.get());
    }

    /**
     * Each call builds its own UinRepository2 and notification model. The router is taken from
     * the same navigator that is passed alongside it.
     */
    public final AddByUinPresenter addByUinPresenter() {
        ru.syredex.android.uin.UinRepository2 uinRepository = uinRepository();
        ReviewAvailabilityChecker reviewAvailabilityChecker = this.reviewAvailabilityCheckerProvider.get();
        EventTracker eventTracker = this.eventTrackerProvider.get();
        EventKeyStore eventKeyStore = this.timeSourceProvider.get();
        FeatureToggles featureToggles = this.featureTogglesProvider.get();
        DispatcherProvider dispatcherSource = this.dispatchersProvider.get();
        App app = this.app;
        // The AppContextHolder is made fresh from the app on each call.
        AppContextHolder clipboardReader = new AppContextHolder(app);
        ResourceProvider strings = this.resourceProviderProvider.get();
        // The notification model comes from the AuthHolder through createNotificationHelper().
        ru.syredex.android.common.notification.NotificationModel notificationsInteractor = createNotificationHelper();
        ru.syredex.android.common.notification.PushNotifier notifier = this.notifierProvider.get();
        Analytics navigator = this.navigatorProvider.get();
        Analytics.RouterTransaction router = navigator.getRouter();
        return new AddByUinPresenter(uinRepository, reviewAvailabilityChecker, eventTracker, eventKeyStore, featureToggles, router, navigator, clipboardReader, strings, notifier, notificationsInteractor, dispatcherSource);
    }

    /**
     * The ProfileDocumentRepository and its ProfileDocumentLoader are new per call but sit on the
     * shared BackendApi and Database.
     */
    public final AddInnPresenter addInnPresenter() {
        TaxSyncModel taxSyncModel = this.taxSyncModelProvider.get();
        WidgetSyncModel taxesRepository = this.taxesRepositoryProvider.get();
        EventTracker eventTracker = this.eventTrackerProvider.get();
        ru.syredex.android.common.notification.PushNotifier notifier = this.notifierProvider.get();
        ReviewAvailabilityChecker reviewAvailabilityChecker = this.reviewAvailabilityCheckerProvider.get();
        Analytics navigator = this.navigatorProvider.get();
        DispatcherProvider dispatcherSource = this.dispatchersProvider.get();
        App app = this.app;
        return new AddInnPresenter(app, new ProfileDocumentRepository(this.apiProvider.get(), new ProfileDocumentLoader(this.apiProvider.get(), this.databaseProvider.get()), this.databaseProvider.get()),
                taxSyncModel, taxesRepository, eventTracker, createNotificationHelper(), notifier, reviewAvailabilityChecker, navigator, dispatcherSource);
    }

    /**
     * eventTracker(), analyticsManager() and globalManagers() all return this same instance.
     */
    public final EventTracker eventTracker() {
        return this.eventTrackerProvider.get();
    }

    /**
     * Returns the shared CoroutineScopeProvider held in settingsProvider.
     */
    public final CoroutineScopeProvider settings() {
        return this.settingsProvider.get();
    }

    public final DispatcherProvider dispatcherProvider() {
        return this.dispatchersProvider.get();
    }

    /** The io / background scopes App.onCreate launches its start work in. */
    public final AppScopes appScopes() {
        return this.appScopesProvider.get();
    }

    /** What App.onCreate initialises first, in order: the analytics sinks of the EventTracker. */
    public final EventTracker globalManagers() {
        return eventTracker();
    }

    /** The push tracking model (NotificationModel) the dismiss receiver reports through. */
    public final ru.syredex.android.common.notification.NotificationModel createNotificationHelper() {
        // The cast throws ClassCastException if AuthHolder.get() returns another type; as the
        // holder is not wrapped in DoubleCheck, whether two calls return the same model rests on
        // AuthHolder.
        return (ru.syredex.android.common.notification.NotificationModel) this.authHolder.get();
    }

    public final ErrorReporter errorReporter() {
        return this.errorReporterProvider.get();
    }

    /** The promo/banner content of a feature (PromoDataPresenter's banner repository). */
    public final ContentRepository featureDataInteractor() {
        // New per call; getSplashPresenter() builds a ContentRepository the same way inline.
        return new ContentRepository(this.apiProvider.get(), this.featureDataLoaderProvider.get(), this.errorReporterProvider.get());
    }

    public final Moshi jsonConverter() {
        return this.jsonConverterProvider.get();
    }

    /** A web screen's presenter (WebViewFragment.getDefaultPresenter2): the page's calendar is the device's. No WebViewBridge stands anywhere: none is given. */
    public final ru.syredex.android.webview.WebViewFeaturePresenter webViewFeaturePresenter() {
        // The presenter's SharedPreferences is the file named package name plus "_preferences" in
        // private mode, the name Android's default preferences use; for package p the file is
        // p_preferences.
        DispatcherProvider dispatchers = this.dispatchersProvider.get();
        Moshi moshi = this.jsonConverterProvider.get();
        App app = this.app;
        // PackageHibernationChecker takes the repository from the Flutter channels bundle;
        // CalendarRepository is new per call over the app.
        return new ru.syredex.android.webview.WebViewFeaturePresenter(dispatchers, this.errorReporterProvider.get(), app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE),
                this.eventTrackerProvider.get(), this.fineSyncModelProvider.get(), this.taxSyncModelProvider.get(), new PackageHibernationChecker(app, moshi, dispatchers, this.flutterChannelsFactory.repositoryProvider.get()),
                this.notifierProvider.get(), createNotificationHelper(), this.profileRepositoryProvider.get(), new CalendarRepository(dispatchers, app), moshi, this.appInfoProvider.get(),
                this.reviewAvailabilityCheckerProvider.get(), this.testHelperProvider.get(), null, this.navigatorProvider.get(), this.settingsProvider.get());
    }

    public final MoveToPaidTaxPresenter moveToPaidTaxPresenter() {
        // New per call over the API, database, tracker, tax sync, resources and dispatchers.
        return new MoveToPaidTaxPresenter(this.apiProvider.get(), this.databaseProvider.get(), this.eventTrackerProvider.get(), this.taxSyncModelProvider.get(), this.resourceProviderProvider.get(), this.dispatchersProvider.get());
    }

    /** The passport page of the add-tax-documents screen (unnamed.AddPassportFragment); no finance search is given. */
    public final ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter addPassportV1Presenter() {
        // PassportInteractor and its ProfileDocumentLoader are new per call; the same BackendApi
        // object fills every API slot.
        return new ru.syredex.android.taxes.add.v1.passport.AddPassportV1Presenter(this.dispatchersProvider.get(), this.app, new PassportInteractor(this.apiProvider.get(), new ProfileDocumentLoader(this.apiProvider.get(), this.databaseProvider.get())), this.eventTrackerProvider.get(), this.taxSyncModelProvider.get(), this.taxesRepositoryProvider.get(), createNotificationHelper(), this.notifierProvider.get(), this.reviewAvailabilityCheckerProvider.get(), null, this.navigatorProvider.get(), this.apiProvider.get(), this.errorReporterProvider.get(), this.resourceProviderProvider.get());
    }

    /** The SNILS page of the add-tax-documents screen (unnamed.AddSnilsFragment2). */
    public final ru.syredex.android.taxes.add.v1.snils.AddSnilsV1Presenter addSnilsV1Presenter() {
        EventTracker tracker = this.eventTrackerProvider.get();
        // The tracker local fills both the presenter slot and the InnValidator.
        return new ru.syredex.android.taxes.add.v1.snils.AddSnilsV1Presenter(this.dispatchersProvider.get(), tracker, new SnilsCheckRepository(this.apiProvider.get(), new ProfileDocumentLoader(this.apiProvider.get(), this.databaseProvider.get()), this.databaseProvider.get()), new InnValidator(this.app, tracker), createNotificationHelper(), this.notifierProvider.get(), this.reviewAvailabilityCheckerProvider.get(), this.taxSyncModelProvider.get(), this.taxesRepositoryProvider.get(), this.navigatorProvider.get(), this.apiProvider.get(), this.errorReporterProvider.get(), this.resourceProviderProvider.get());
    }

    /** A tax's details (unnamed.TaxDetailsFragment). */
    public final ru.syredex.android.taxes.details.TaxDetailsPresenter taxDetailsPresenter() {
        // The db local feeds both TaxRepository and TaxLoader; DataCache, FlowInteractor and
        // PromoSource are new per call, so nothing they hold passes to the next screen.
        Database db = this.databaseProvider.get();
        return new ru.syredex.android.taxes.details.TaxDetailsPresenter(this.dispatchersProvider.get(), this.resourceProviderProvider.get(), db, this.eventTrackerProvider.get(), new TaxRepository(db), this.paymentTypesModelProvider.get(), new FlowInteractor(), new TaxLoader(db, this.errorReporterProvider.get()), new TaxFeedbackManager(this.dispatchersProvider.get(), this.preferencesProvider.get()), new DataCache(), createNotificationHelper(), this.notifierProvider.get(), this.navigatorProvider.get(), new PromoSource(), this.featureTogglesProvider.get());
    }

    /** The taxes onboarding (TaxesOnboardingFragment); it logs its screen and clicks. */
    public final ru.syredex.android.taxes.onboarding.TaxesOnboardingPresenter taxesOnboardingPresenter() {
        return new ru.syredex.android.taxes.onboarding.TaxesOnboardingPresenter(this.eventTrackerProvider.get());
    }

    /** One document's taxes list (unnamed.TaxesListFragment, a page of the taxes pager); new on each call. */
    public final ru.syredex.android.taxes.list.TaxesListPresenter taxesListPresenter() {
        Database db = this.databaseProvider.get();
        AppDispatchers dispatchers = this.dispatchersProvider.get();
        Preferences preferences = this.preferencesProvider.get();
        FeatureToggles toggles = this.featureTogglesProvider.get();
        Analytics navigator = this.navigatorProvider.get();
        // Several inputs fill more than one slot: the one navigator fills three, the toggles and
        // the event tracker two each, while the two TaxStorage slots each get their own new
        // instance over the same db, preferences and dispatchers.
        return new ru.syredex.android.taxes.list.TaxesListPresenter(toggles, this.resourceProviderProvider.get(), dispatchers, AppUtils.INSTANCE,
                this.taxesRepositoryProvider.get(), new TaxStorage(db, preferences, dispatchers), this.eventTrackerProvider.get(), this.contextOffersRepository.get(),
                this.taxSyncModelProvider.get(), new DocumentRepository(db), navigator, preferences, this.eventTrackerProvider.get(),
                new TaxStorage(db, preferences, dispatchers), navigator, navigator, toggles, new TaxFeedbackManager(dispatchers, preferences));
    }

    /** The tax feedback form (unnamed.TaxFeedbackFragment, opened from the taxes list); new on each call. */
    public final ru.syredex.android.taxes.feedback.TaxFeedbackPresenter taxFeedbackPresenter() {
        AppDispatchers dispatchers = this.dispatchersProvider.get();
        Analytics navigator = this.navigatorProvider.get();
        // The one navigator fills two slots; TaxFeedbackManager and TaxFeedbackRepository are new
        // per call.
        return new ru.syredex.android.taxes.feedback.TaxFeedbackPresenter(this.resourceProviderProvider.get(), new TaxFeedbackManager(dispatchers, this.preferencesProvider.get()),
                this.eventTrackerProvider.get(), new TaxFeedbackRepository(this.apiProvider.get()), navigator, navigator, dispatchers);
    }

    /**
     * navigator() and navigation() both return the shared Analytics navigator.
     */
    public final Analytics navigator() {
        return this.navigatorProvider.get();
    }

    public final Analytics navigation() {
        return navigator();
    }

    /**
     * The heaviest accessor: the UIN repository (UinRepository2) over the shared sync models, the
     * UIN parser (ru.syredex.android.uin.UinRepository) and storage, with a new profile document
     * repository on every call.
     */
    public final ru.syredex.android.uin.UinRepository2 uinRepository() {
        // All inputs but documentRepository are component singletons, so two UinRepository2
        // objects differ only in that repository.
        BackendApi api = this.apiProvider.get();
        Database database = this.databaseProvider.get();
        TaxSyncModel taxSyncModel = this.taxSyncModelProvider.get();
        FineSyncModel fineSyncModel = this.fineSyncModelProvider.get();
        WidgetSyncModel taxesRepository = this.taxesRepositoryProvider.get();
        DispatcherProvider dispatcherSource = this.dispatchersProvider.get();
        ProfileDocumentRepository documentRepository = new ProfileDocumentRepository(api, new ProfileDocumentLoader(api, database), database);
        // The parser was built over the uin storage provider, so uinParser and uinSource below
        // share one QrAnalyticsImpl.
        ru.syredex.android.uin.UinRepository uinParser = this.uinParserProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        Preferences preferences = this.preferencesProvider.get();
        ru.syredex.android.uin.qr.QrAnalyticsImpl uinSource = this.uinStorageProvider.get();
        App app = this.app;
        return new ru.syredex.android.uin.UinRepository2(app, api, database, taxSyncModel, fineSyncModel, taxesRepository, dispatcherSource, documentRepository, uinParser, errorReporter, preferences, uinSource);
    }

    public final Preferences preferences() {
        return this.preferencesProvider.get();
    }

    /**
     * The presenter SplashActivity shows (App.instance.splashPresenter), built as
     * SplashPresenterFactory builds it for SplashFragment but without the MainActivity hook. New on
     * each call; Moxy keeps the one it got for the life of the screen.
     */
    public final SplashPresenter getSplashPresenter() {
        DispatcherProvider dispatchers = this.dispatchersProvider.get();
        // The one NotificationHelper serves both the presenter and its AppNotificationSetup.
        NotificationHelper notificationHelper = this.notificationHelperProvider.get();
        // preferencesStore() is called twice and returns the same Preferences both times, so the
        // presenter and AppmetricaDefferedLinkManager read one store.
        return new SplashPresenter(dispatchers, this.app, this.servicesRepositoryProvider.get(), notificationHelper, this.featureTogglesProvider.get(),
                preferencesStore(), this.eventTrackerProvider.get(), this.analyticsProvider.get(), this.errorReporterProvider.get(),
                new ContentRepository(this.apiProvider.get(), this.featureDataLoaderProvider.get(), this.errorReporterProvider.get()),
                this.resourceFormatterProvider.get(), this.appInitializerProvider.get(), this.navigatorProvider.get(), new AppNotificationSetup(notificationHelper, this.app),
                new AppmetricaDefferedLinkManager(preferencesStore(), dispatchers, this.eventTrackerProvider.get()), this.backupTransferManagerProvider.get());
    }

    /**
     * The app's preferences under the name App.kt and common/app read them by.
     */
    public final Preferences preferencesStore() {
        return this.preferencesProvider.get();
    }

    // Screens' presenters and services, asked for by the screens (App.appComponent.x()); a new
    // presenter on each call, Moxy keeps the one it got.

    /** The registration flow's shared car-adding state (one per app). */
    private ru.syredex.android.registration.domain.AddGrzModel addGrzModel;
    /**
     * Created on the first registrationInteractor() call and kept for the component's life.
     */
    private ru.syredex.android.registration.RegistrationInteractor registrationInteractor;

    /**
     * Synchronized on the component, so two threads asking at once still get one model; the first
     * call creates it and every later call returns it.
     */
    public final synchronized ru.syredex.android.registration.domain.AddGrzModel addGrzModel() {
        if (addGrzModel == null) {
            addGrzModel = new ru.syredex.android.registration.domain.AddGrzModel();
        }
        return addGrzModel;
    }

    public final synchronized ru.syredex.android.registration.RegistrationInteractor registrationInteractor() {
        if (registrationInteractor == null) {
            // addGrzModel() takes the same monitor again, which Java allows because the lock is
            // reentrant; the interactor and the STS screens thus share one AddGrzModel.
            registrationInteractor = new ru.syredex.android.registration.RegistrationInteractor(this.apiProvider.get(), addGrzModel());
        }
        return registrationInteractor;
    }

    /**
     * Same instance as eventTracker().
     */
    public final EventTracker analyticsManager() {
        return this.eventTrackerProvider.get();
    }

    /**
     * Same instance as the feature toggles the presenters receive.
     */
    public final FeatureToggles featureManager() {
        return this.featureTogglesProvider.get();
    }

    /**
     * New per call; addStsPresenter() calls this each time it builds.
     */
    public final ru.syredex.android.common.utils.FlavorProvider flavorProvider() {
        return new ru.syredex.android.common.utils.FlavorProvider();
    }

    /**
     * DcRepository and both use cases are new per call over the shared API and database.
     */
    public final ru.syredex.android.profile.transport.dc.ProfileDcPresenter profileDcPresenter() {
        Database database = this.databaseProvider.get();
        BackendApi api = this.apiProvider.get();
        return new ru.syredex.android.profile.transport.dc.ProfileDcPresenter(this.dispatchersProvider.get(), new DcRepository(database),
                new AcceptDcUseCase(api, database), new SaveDcUseCase(api, database), this.navigatorProvider.get());
    }

    /**
     * Shares the interactor and, through it, the AddGrzModel with the STS screens.
     */
    public final ru.syredex.android.registration.RegistrationPresenter registrationPresenter() {
        return new ru.syredex.android.registration.RegistrationPresenter(this.dispatchersProvider.get(), createNotificationHelper(),
                this.notifierProvider.get(), new PreferenceStore2(this.app), this.eventTrackerProvider.get(), this.appInitializerProvider.get(),
                registrationInteractor());
    }

    public final ru.syredex.android.registration.welcome.WelcomePresenter welcomePresenter() {
        return new ru.syredex.android.registration.welcome.WelcomePresenter(this.app, this.eventTrackerProvider.get(), this.resourceProviderProvider.get(),
                this.preferencesProvider.get(), this.dispatchersProvider.get());
    }

    /**
     * The DocumentLoader is new per call over the shared API.
     */
    public final ru.syredex.android.document.DocumentPresenter documentPresenter() {
        return new ru.syredex.android.document.DocumentPresenter(this.dispatchersProvider.get(), new ru.syredex.android.document.DocumentLoader(this.apiProvider.get()),
                this.eventTrackerProvider.get(), this.testHelperProvider.get());
    }

    /**
     * Takes the shared AddGrzModel and a new FinesCountWithoutStsUseCase.
     */
    public final ru.syredex.android.registration.inner.sts.AddStsPresenter addStsPresenter() {
        return new ru.syredex.android.registration.inner.sts.AddStsPresenter(this.eventTrackerProvider.get(), addGrzModel(), this.preferencesProvider.get(),
                flavorProvider(), this.featureTogglesProvider.get(),
                new ru.syredex.android.registration.inner.sts.count.FinesCountWithoutStsUseCase(this.apiProvider.get()));
    }

    public final ru.syredex.android.registration.inner.sts.remind.AddStsRemindBottomPresenter addStsRemindBottomPresenter() {
        // The reminder sheet gets the shared AddGrzModel and a new use case over the shared
        // interactor.
        return new ru.syredex.android.registration.inner.sts.remind.AddStsRemindBottomPresenter(this.app, addGrzModel(), this.eventTrackerProvider.get(),
                this.preferencesProvider.get(), new ru.syredex.android.registration.domain.AddOrUpdateTransportUseCase(registrationInteractor()),
                new ru.syredex.android.registration.inner.sts.remind.domain.RemindAddStsUseCase(this.apiProvider.get()));
    }

    public final ru.syredex.android.registration.inner.UserTransferPresenter userTransferPresenter() {
        return new ru.syredex.android.registration.inner.UserTransferPresenter(this.app, this.apiProvider.get(), this.eventTrackerProvider.get(),
                this.preferencesProvider.get());
    }

    public final ru.syredex.android.registration.inner.organization.AddOrganizationPresenter addOrganizationPresenter() {
        // Resources here come from app.getResources(), not from resourcesProvider.
        return new ru.syredex.android.registration.inner.organization.AddOrganizationPresenter(this.app.getResources(),
                new OrganizationRepository(this.apiProvider.get(), this.databaseProvider.get()), this.preferencesProvider.get(),
                this.eventTrackerProvider.get(), this.dispatchersProvider.get());
    }

    public final ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationPresenter addManualOrganizationPresenter() {
        // A new OrganizationRepository per call over the shared API and database.
        return new ru.syredex.android.registration.inner.organization.manual.AddManualOrganizationPresenter(this.preferencesProvider.get(),
                this.eventTrackerProvider.get(), new OrganizationRepository(this.apiProvider.get(), this.databaseProvider.get()), this.dispatchersProvider.get());
    }

    public final ru.syredex.android.registration.inner.osago.AddGrzOsagoPresenter addGrzOsagoPresenter() {
        return new ru.syredex.android.registration.inner.osago.AddGrzOsagoPresenter(this.eventTrackerProvider.get());
    }

    public final ru.syredex.android.feed.FeedPresenter feedPresenter() {
        // New per call over WidgetSyncModel, the database, Moshi, the API, the tracker and the
        // fine sync.
        return new ru.syredex.android.feed.FeedPresenter(this.app, this.taxesRepositoryProvider.get(), this.databaseProvider.get(),
                this.jsonConverterProvider.get(), this.apiProvider.get(), this.eventTrackerProvider.get(), this.fineSyncModelProvider.get());
    }

    /** ProfileDlFragment's presenter; the fragment's arguments go with it (an empty bundle if none). */
    public final ru.syredex.android.profile.dl.ProfileDlPresenter profileDlPresenter(android.os.Bundle arguments) {
        Database database = this.databaseProvider.get();
        ru.syredex.android.profile.dl.ProfileDlPresenter presenter = new ru.syredex.android.profile.dl.ProfileDlPresenter(new DlRepository(database),
                new SaveDlUseCase(this.apiProvider.get(), database), new DatabaseSearch(database),
                this.featureTogglesProvider.get(), this.navigatorProvider.get(), this.organizationDeleterProvider.get(), this.dispatchersProvider.get());
        // Arguments are set after construction and before the presenter is returned, so a caller
        // never receives one without them.
        presenter.setArguments(arguments != null ? arguments : new android.os.Bundle());
        return presenter;
    }

    public final ru.syredex.android.main.MainActivityPresenter mainActivityPresenter() {
        // The log database is wrapped in kotlin.LazyKt.lazy, so logDatabaseProvider.get() runs
        // only when the presenter first reads that value; AppUpdateManager wraps a new
        // CameraScannerPresenter.
        return new ru.syredex.android.main.MainActivityPresenter(this.dispatchersProvider.get(), this.app,
                new AppSessionTracker(this.eventTrackerProvider.get()), this.featureTogglesProvider.get(), this.paymentTypesModelProvider.get(),
                preferencesStore(), this.eventTrackerProvider.get(), this.errorReporterProvider.get(), kotlin.LazyKt.lazy(() -> this.logDatabaseProvider.get()),
                new NetworkChecker(this.app), new ru.syredex.android.common.utils.AppUpdateManager(new CameraScannerPresenter(this.app, new PreferenceStore2(this.app), this.featureTogglesProvider.get(), this.settingsProvider.get())),
                new GatewayRepository(this.apiProvider.get(), this.userControllerProvider.get()),
                new UpdatePhoneHandler(this.apiProvider.get(), this.userControllerProvider.get()));
    }

    /** The deep link presenter of DeepLinkActivity and MainActivity. */
    public final ru.syredex.android.deeplink.DeepLinkPresenter deepLinkPresenter() {
        // Takes the push message handler, the profile and notification repositories and the test
        // helper.
        return new ru.syredex.android.deeplink.DeepLinkPresenter(this.dispatchersProvider.get(), this.resourceProviderProvider.get(),
                this.userControllerProvider.get(), this.preferencesProvider.get(), this.navigatorProvider.get(), this.pushMessageHandlerProvider.get(),
                this.profileRepositoryProvider.get(), this.notificationRepositoryProvider.get(), this.eventTrackerProvider.get(), this.testHelperProvider.get());
    }

    /**
     * Created on the first fineRepository() call and then kept; moveToPaidPresenter() and
     * getFineDetailsPresenter() share it.
     */
    private FineRepository fineRepository;

    /** One fine repository for the fine screens (move to paid, fine details). */
    public final synchronized FineRepository fineRepository() {
        // The check and the creation run under the component's monitor, so concurrent first calls
        // still make one repository.
        if (fineRepository == null) {
            fineRepository = new FineRepository(this.apiProvider.get(), this.databaseProvider.get(), this.userControllerProvider.get(),
                    this.resourceProviderProvider.get(), this.dispatchersProvider.get());
        }
        return fineRepository;
    }

    public final ru.syredex.android.fines.move.MoveToPaidPresenter moveToPaidPresenter() {
        BackendApi api = this.apiProvider.get();
        // The api local feeds both MoveToPaidUseCase and GetTollRoadByIdUseCase.
        return new ru.syredex.android.fines.move.MoveToPaidPresenter(this.eventTrackerProvider.get(),
                new ru.syredex.android.fines.move.MoveToPaidUseCase(api, fineRepository(), new GetTollRoadByIdUseCase(api)),
                this.navigatorProvider.get(), this.dispatchersProvider.get());
    }

    public final ru.syredex.android.fines.details.info.inner.order.paid.OrderInfoPaidPresenter orderInfoPaidPresenter() {
        return new ru.syredex.android.fines.details.info.inner.order.paid.OrderInfoPaidPresenter();
    }

    /** The configurable screens' presenter; the caller sets its screenId. */
    public final ru.syredex.android.configurablefeatures.ScreenConfigPresenter screenConfigPresenter() {
        // The router comes from navigator.router().
        return new ru.syredex.android.configurablefeatures.ScreenConfigPresenter(this.navigatorProvider.get().router(), this.dispatchersProvider.get(),
                this.appInitializerProvider.get());
    }

    /** The main screen's tabs presenter; the fragment sets its arguments. */
    public final ru.syredex.android.main.MainFragmentPresenter mainFragmentPresenter() {
        // New per call; the notification model comes from createNotificationHelper().
        return new ru.syredex.android.main.MainFragmentPresenter(this.dispatchersProvider.get(), this.app, this.preferencesProvider.get(),
                createNotificationHelper(), this.notifierProvider.get(), this.eventTrackerProvider.get(), this.featureTogglesProvider.get(),
                this.navigatorProvider.get(), this.databaseProvider.get(), this.apiProvider.get(), this.appInitializerProvider.get());
    }

    public final ru.syredex.android.osago.OsagoMainPresenter osagoMainPresenter() {
        // New per call over WidgetSyncModel, database, Moshi, tracker and notification parts.
        return new ru.syredex.android.osago.OsagoMainPresenter(this.app, this.taxesRepositoryProvider.get(), this.databaseProvider.get(),
                this.jsonConverterProvider.get(), this.eventTrackerProvider.get(), createNotificationHelper(), this.notifierProvider.get());
    }

    public final ru.syredex.android.settings.usertransfer.SettingsUserTransferPresenter settingsUserTransferPresenter() {
        return new ru.syredex.android.settings.usertransfer.SettingsUserTransferPresenter(this.dispatchersProvider.get(), this.app,
                this.notificationHelperProvider.get(), new PreferenceStore2(this.app), this.eventTrackerProvider.get());
    }

    /** The STS reminder sheet of the router registration flow. */
    public final ru.syredex.android.registration.inner.car.sts.remind.AddStsRemindBottomPresenter carStsRemindBottomPresenter() {
        BackendApi api = this.apiProvider.get();
        // The api local feeds TransportInfoUseCase and EntityLookupAdapter; the payment state
        // holder is the shared singleton.
        return new ru.syredex.android.registration.inner.car.sts.remind.AddStsRemindBottomPresenter(this.dispatchersProvider.get(), this.app,
                this.paymentStateHolderProvider.get(), this.eventTrackerProvider.get(), new PreferenceStore2(this.app),
                new TransportInfoUseCase(api, this.databaseProvider.get()), new EntityLookupAdapter(api));
    }

    public final ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter addTaxDocsPresenter() {
        return new ru.syredex.android.taxes.add.combo.AddTaxDocsPresenter(this.app, this.eventTrackerProvider.get(), this.reviewAvailabilityCheckerProvider.get(),
                createNotificationHelper(), this.notifierProvider.get(), this.preferencesProvider.get(), this.analyticsProvider.get(),
                this.navigatorProvider.get(), this.dispatchersProvider.get());
    }

    /** The STS screen of the router registration flow; the fragment sets its args. */
    public final ru.syredex.android.registration.inner.car.sts.AddStsPresenter carAddStsPresenter() {
        BackendApi api = this.apiProvider.get();
        Database database = this.databaseProvider.get();
        FineSyncModel fineSyncModel = this.fineSyncModelProvider.get();
        RoadSyncModel roadSyncModel = this.roadSyncModelProvider.get();
        WidgetSyncModel widgetSyncModel = this.taxesRepositoryProvider.get();
        // The three sync-model locals go into both the presenter and RoadTransportUseCase, so both
        // act on the same shared models; the dispatchers enter twice, once inside
        // ScreenDependencies and once at the end.
        return new ru.syredex.android.registration.inner.car.sts.AddStsPresenter(
                new ScreenDependencies(this.dispatchersProvider.get(), database, this.jsonConverterProvider.get(), this.errorReporterProvider.get()),
                this.app.getResources(), this.app, this.eventTrackerProvider.get(), new PlateCheckUseCase(api, database),
                new FineRepository3(api, database, this.app.getResources()), new TransportInfoUseCase(api, database), this.featureTogglesProvider.get(),
                fineSyncModel, roadSyncModel, widgetSyncModel, this.paymentStateHolderProvider.get(),
                new RoadTransportUseCase(api, database, fineSyncModel, roadSyncModel, widgetSyncModel), this.navigatorProvider.get(),
                this.resourceFormatterProvider.get(), this.profileRepositoryProvider.get(), this.dispatchersProvider.get());
    }

    public final ru.syredex.android.profile.sts.AddOnlyStsPresenter addOnlyStsPresenter() {
        // StsRepository is new per call over the shared API and database.
        return new ru.syredex.android.profile.sts.AddOnlyStsPresenter(this.navigatorProvider.get(), this.notifierProvider.get(), createNotificationHelper(),
                this.eventTrackerProvider.get(), new StsRepository(this.apiProvider.get(), this.databaseProvider.get()));
    }

    /** The plate screen of the router registration flow. */
    public final ru.syredex.android.registration.inner.car.grz.AddGrzPresenter carAddGrzPresenter() {
        // CanAddChecker is new per call over the shared API.
        return new ru.syredex.android.registration.inner.car.grz.AddGrzPresenter(this.dispatchersProvider.get(), this.app.getResources(),
                this.featureTogglesProvider.get(), this.eventTrackerProvider.get(), this.resourceFormatterProvider.get(), this.navigatorProvider.get(),
                this.appInitializerProvider.get(), new CanAddChecker(this.apiProvider.get()));
    }

    /** The policy editing screen. */
    public final ru.syredex.android.profile.transport.policy.edit.PolicyEditingPresenter policyEditingPresenter() {
        BackendApi api = this.apiProvider.get();
        Database database = this.databaseProvider.get();
        // Each use case and data source is new per call over the api and database locals.
        return new ru.syredex.android.profile.transport.policy.edit.PolicyEditingPresenter(this.dispatchersProvider.get(), this.app,
                new DeletePhotoUseCase(api), new PolicyDocumentSaver(api, database, null), new PolicyDataSource(database),
                this.eventTrackerProvider.get(), new DeletePolicyUseCase(api), this.navigatorProvider.get());
    }

    /** The driver's licence screen of the router registration flow. */
    public final ru.syredex.android.registration.inner.dl.AddDlPresenter carAddDlPresenter() {
        // DocumentRepository2 is new per call; the other inputs are shared.
        return new ru.syredex.android.registration.inner.dl.AddDlPresenter(this.dispatchersProvider.get(), this.app, this.app.getResources(),
                this.eventTrackerProvider.get(), this.featureTogglesProvider.get(), this.fineSyncModelProvider.get(), this.taxesRepositoryProvider.get(),
                new DocumentRepository2(this.apiProvider.get(), this.databaseProvider.get()), this.paymentStateHolderProvider.get(),
                this.resourceFormatterProvider.get(), this.navigatorProvider.get());
    }

    public final ru.syredex.android.profile.transport.sts.ProfileStsPresenter profileStsPresenter() {
        BackendApi api = this.apiProvider.get();
        Database database = this.databaseProvider.get();
        // ResourceHelper, both use cases and DatabaseSearch are new per call over the same api and
        // database.
        return new ru.syredex.android.profile.transport.sts.ProfileStsPresenter(this.app, new ResourceHelper(database), new StsTransportUseCase(api, database),
                new TransportOwnerUseCase(api, database), this.taxesRepositoryProvider.get(), this.eventTrackerProvider.get(), this.featureTogglesProvider.get(),
                new DatabaseSearch(database), this.navigatorProvider.get(), this.dispatchersProvider.get());
    }

    /** The transfer-from-backup screen the splash opens for a pending backup (TransferUserFromBackupFragment). */
    public final ru.syredex.android.registration.inner.transfer.from_backup.TransferUserFromBackupPresenter transferUserFromBackupPresenter() {
        return new ru.syredex.android.registration.inner.transfer.from_backup.TransferUserFromBackupPresenter(this.eventTrackerProvider.get(),
                this.dispatchersProvider.get(), this.navigatorProvider.get(), this.resourceProviderProvider.get());
    }

    /** The transfer screen of the router registration flow. */
    public final ru.syredex.android.registration.inner.transfer.process.UserTransferProcessPresenter userTransferProcessPresenter() {
        return new ru.syredex.android.registration.inner.transfer.process.UserTransferProcessPresenter(this.dispatchersProvider.get(), this.app,
                this.eventTrackerProvider.get(), this.preferencesProvider.get(), this.apiProvider.get(), this.navigatorProvider.get());
    }

    public final ru.syredex.android.profile.passport.ProfilePassportPresenter profilePassportPresenter() {
        // profilePassportPresenter() and getProfileSnilsPresenter() take the same five inputs.
        return new ru.syredex.android.profile.passport.ProfilePassportPresenter(this.dispatchersProvider.get(), this.app, this.apiProvider.get(),
                this.databaseProvider.get(), this.navigatorProvider.get());
    }

    /** ProfileSnilsFragment's presenter (profile part); the fragment hands it its arguments. */
    public final ru.syredex.android.profile.snils.ProfileSnilsPresenter getProfileSnilsPresenter() {
        return new ru.syredex.android.profile.snils.ProfileSnilsPresenter(this.dispatchersProvider.get(), this.app, this.apiProvider.get(),
                this.databaseProvider.get(), this.navigatorProvider.get());
    }

    /** ProfileOrganizationFragment's presenter (profile part); the fragment sets its arguments. */
    public final ru.syredex.android.profile.organization.ProfileOrganizationPresenter profileOrganizationPresenter() {
        // OrganizationRepository and OrganizationDataSource each call get() on the API and
        // database, which return the same objects; errors go through a new
        // OrganizationErrorHandler.
        return new ru.syredex.android.profile.organization.ProfileOrganizationPresenter(this.dispatchersProvider.get(), this.navigatorProvider.get(),
                new OrganizationRepository(this.apiProvider.get(), this.databaseProvider.get()),
                new OrganizationDataSource(this.apiProvider.get(), this.databaseProvider.get()),
                this.eventTrackerProvider.get(), this.resourceProviderProvider.get(), new OrganizationErrorHandler(errorReporter()));
    }

    /** SettingsNotificationFragment's presenter (profile part): the notification email and phone. */
    public final ru.syredex.android.settings.notification.SettingsNotificationPresenter settingsNotificationPresenter() {
        // SettingsRepository and ResultTransformer are new per call over the shared API.
        return new ru.syredex.android.settings.notification.SettingsNotificationPresenter(this.dispatchersProvider.get(), this.app,
                this.notificationHelperProvider.get(), new SettingsRepository(this.apiProvider.get()),
                new ResultTransformer(this.apiProvider.get(), this.userControllerProvider.get()),
                this.eventTrackerProvider.get(), errorReporter(), this.navigatorProvider.get());
    }


    /** The contact form (help's feedback card, the contact_form link): the user's email and phone saved at the backend. */
    public final ru.syredex.android.common.contact.ContactFormPresenter contactFormPresenter() {
        // One SettingsRepository fills two slots and the tracker two more, so the presenter sees
        // one contacts object in both roles.
        SettingsRepository contacts = new SettingsRepository(this.apiProvider.get());
        return new ru.syredex.android.common.contact.ContactFormPresenter(this.dispatchersProvider.get(), this.app.getResources(),
                this.eventTrackerProvider.get(), this.navigatorProvider.get(), contacts, this.eventTrackerProvider.get(),
                new ResultTransformer(this.apiProvider.get(), this.userControllerProvider.get()), this.taxesRepositoryProvider.get(), contacts);
    }

    /** The settings' automatic payments (profile part): the list, one payment's details, the registration. */
    public final ru.syredex.android.settings.autopayment.SettingsAutoPaymentPresenter settingsAutoPaymentPresenter() {
        // Uses AutoPaymentApi rather than BackendApi.
        return new ru.syredex.android.settings.autopayment.SettingsAutoPaymentPresenter(this.app,
                new core.common.app.usecases.autopayment.GetAutoPaymentUseCase(this.autoPaymentApiProvider.get()), this.eventTrackerProvider.get());
    }

    public final ru.syredex.android.settings.autopayment.details.SettingsAutoPaymentDetailsPresenter settingsAutoPaymentDetailsPresenter() {
        // One AutoPaymentApi feeds the edit, enable and disable use cases.
        AutoPaymentApi api = this.autoPaymentApiProvider.get();
        return new ru.syredex.android.settings.autopayment.details.SettingsAutoPaymentDetailsPresenter(this.app,
                new core.app.main.domain.autopayment.EditAutoPaymentUseCase(api), new core.app.main.domain.autopayment.EnableAutoPaymentUseCase(api),
                new core.app.main.domain.autopayment.DisableAutoPaymentUseCase(api), this.eventTrackerProvider.get());
    }

    public final ru.syredex.android.settings.autopayment.registration.SettingsAutoPaymentRegistrationPresenter settingsAutoPaymentRegistrationPresenter() {
        // Transports come from the profile repository; the registration goes through
        // AutoPaymentApi.
        return new ru.syredex.android.settings.autopayment.registration.SettingsAutoPaymentRegistrationPresenter(this.app, this.eventTrackerProvider.get(),
                new ru.syredex.android.profile.transport.policy.add.usecase.GetTransportsUseCase(this.profileRepositoryProvider.get()),
                new core.app.logic.domain.autopayment.RegisterAutoPaymentTransportUseCase(this.autoPaymentApiProvider.get()));
    }

    /** The pay-by-order screens' model (UIN repository and the fine and tax syncs). */
    public final ru.syredex.android.order.OrderModel orderModel() {
        // New per call with its own uinRepository(), so the find, pay and QR presenters each hold
        // a separate OrderModel over the shared sync models.
        return new ru.syredex.android.order.OrderModel(uinRepository(), this.fineSyncModelProvider.get(), this.taxSyncModelProvider.get());
    }

    public final ru.syredex.android.order.find.PayByOrderFindPresenter payByOrderFindPresenter() {
        return new ru.syredex.android.order.find.PayByOrderFindPresenter(this.app, orderModel(), this.eventTrackerProvider.get(), this.navigatorProvider.get());
    }

    public final ru.syredex.android.common.ui.dialog.not_enough.NotEnoughDataPresenter notEnoughDataPresenter() {
        // StorageHolder is new per call over the shared API.
        return new ru.syredex.android.common.ui.dialog.not_enough.NotEnoughDataPresenter(this.dispatchersProvider.get(), this.eventTrackerProvider.get(),
                new StorageHolder(this.apiProvider.get()), this.resourceProviderProvider.get());
    }

    public final ru.syredex.android.common.ui.activity.TrustedWebViewPresenter trustedWebViewPresenter() {
        return new ru.syredex.android.common.ui.activity.TrustedWebViewPresenter(createNotificationHelper(), this.notifierProvider.get(),
                this.eventTrackerProvider.get(), this.testHelperProvider.get(), this.navigatorProvider.get());
    }

    public final ru.syredex.android.receipt.ReceiptPresenter receiptPresenter() {
        return new ru.syredex.android.receipt.ReceiptPresenter(this.dispatchersProvider.get(), this.apiProvider.get(), this.eventTrackerProvider.get(),
                this.userControllerProvider.get(), this.navigatorProvider.get(), this.resourceFormatterProvider.get(), this.testHelperProvider.get());
    }

    public final ru.syredex.android.main.popup.v2.view.content.simple.SimplePopupPresenter simplePopupPresenter() {
        return new ru.syredex.android.main.popup.v2.view.content.simple.SimplePopupPresenter(this.eventTrackerProvider.get(), this.navigatorProvider.get());
    }

    /** The UIN search screen; after a payment found by UIN, the fines flow refreshes the fines. */
    public final ru.syredex.android.uin.find.PayByUinFindPresenter payByUinFindPresenter() {
        Analytics navigator = this.navigatorProvider.get();
        FineSyncModel fineSyncModel = this.fineSyncModelProvider.get();
        // The lambda captures the fineSyncModel local and calls refresh(true) on it whenever the
        // presenter runs it; the navigator supplies its profile navigator and transaction as
        // separate arguments.
        return new ru.syredex.android.uin.find.PayByUinFindPresenter(uinRepository(), this.eventTrackerProvider.get(), this.featureTogglesProvider.get(),
                navigator.profileNavigator(), navigator, this.resourceFormatterProvider.get(), navigator.transaction(),
                () -> fineSyncModel.refresh(true), this.dispatchersProvider.get());
    }

    /** The log export of the support and SEND_LOGS flows (SendLogsWorker, supportRepository). */
    public final AppLogExporter logsRepository() {
        // New per call over the shared log database, user controller, dispatchers and AppScopes.
        return new AppLogExporter(this.app, this.logDatabaseProvider.get(), this.userControllerProvider.get(), this.dispatchersProvider.get(), appScopes());
    }

    /** The zipped logs the support dialog attaches. */
    public final ru.syredex.android.support.SupportRepository supportRepository() {
        // Each call wraps a new AppLogExporter from logsRepository().
        return new ru.syredex.android.support.SupportRepository(logsRepository());
    }

    /** The taxes tab's pager (PagerFragment); its model is the documents of the INN, passport and SNILS tables. */
    public final ru.syredex.android.taxes.pager.TaxesPagerPresenter taxesPagerPresenter() {
        // Uses the appStringsProvider formatter; DocumentsRepository is new per call over the
        // database and the tax sync.
        return new ru.syredex.android.taxes.pager.TaxesPagerPresenter(this.app, this.appStringsProvider.get(), this.analyticsProvider.get(),
                new DocumentsRepository(this.databaseProvider.get(), this.taxSyncModelProvider.get()), this.eventTrackerProvider.get(),
                this.navigatorProvider.get(), this.jsonConverterProvider.get(), this.errorReporterProvider.get(), createNotificationHelper(),
                this.notifierProvider.get(), this.dispatchersProvider.get());
    }

    /** The in-app review sheet (ReviewBottomDialogFragment sets its listener). */
    public final ru.syredex.android.main.dialog.ReviewBottomDialogPresenter reviewBottomDialogPresenter() {
        // Uses resourcesProvider; InAppReviewManager and SessionHolder2 are new per call.
        return new ru.syredex.android.main.dialog.ReviewBottomDialogPresenter(this.dispatchersProvider.get(), new SessionHolder2(this.apiProvider.get()),
                this.eventTrackerProvider.get(), this.resourcesProvider.get(),
                new InAppReviewManager(this.app, this.databaseProvider.get(), this.featureTogglesProvider.get(), new PreferenceStore2(this.app), this.dispatchersProvider.get()),
                this.errorReporterProvider.get());
    }

    /** The fine screen's presenter (FineDetailsFragment sets its args); a new one on each call. */
    public final ru.syredex.android.fines.details.FineDetailsPresenter getFineDetailsPresenter() {
        // The locals are fetched once so the payment-info chain, the screen config extractor and
        // the items builder share them.
        BackendApi api = this.apiProvider.get();
        Database database = this.databaseProvider.get();
        Preferences preferences = this.preferencesProvider.get();
        DispatcherProvider dispatchers = this.dispatchersProvider.get();
        Moshi moshi = this.jsonConverterProvider.get();
        ResourceFormatter resourceFormatter = this.resourceFormatterProvider.get();
        // The screen config extractor gets the fine-details screen id, the taxes DAO, Moshi and
        // the FineDetailsScreenConfig class; fineRepository() is the shared one
        // moveToPaidPresenter() also uses.
        return new ru.syredex.android.fines.details.FineDetailsPresenter(this.app, new CachedListLoader(api, database, this.resourceProviderProvider.get()),
                this.paymentTypesModelProvider.get(),
                new ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase(this.app, new GetPaymentInfoUseCase(api),
                        new SbpBanksLoader(api, dispatchers, moshi, preferences)),
                fineRepository(), this.featureTogglesProvider.get(),
                new GrowthBookScreenConfigExtractor<>(ScreenId.SCREEN_ID_FINE_DETAILS, dispatchers, database.getTaxesUnitedDao(), moshi,
                        ru.syredex.android.fines.details.FineDetailsScreenConfig.class, this.errorReporterProvider.get(), null),
                new FineInfoNotifier(this.eventTrackerProvider.get(), this.resourceProviderProvider.get(), createNotificationHelper(), this.notifierProvider.get()),
                new PreferenceStore2(this.app), new FineDetailsItemsBuilder(resourceFormatter, this.app, new FineInfoRowBuilder(this.app), preferences, dispatchers),
                this.navigatorProvider.get(), resourceFormatter, preferences, dispatchers);
    }

    /** The custom popup sheet's presenter (CustomBottomDialog sets its arguments). */
    public final ru.syredex.android.main.popup.CustomBottomDialogPresenter customBottomDialogPresenter() {
        // SendCustomPopupSurveyResultUseCase is new per call over the shared API.
        return new ru.syredex.android.main.popup.CustomBottomDialogPresenter(this.dispatchersProvider.get(), this.app, this.eventTrackerProvider.get(),
                new ru.syredex.android.main.usecases.SendCustomPopupSurveyResultUseCase(this.apiProvider.get()), this.navigatorProvider.get());
    }

    /** The transport screen's presenter (ProfileTransportFragment sets its args); its use case holds the screen's refresh trigger. */
    public final ru.syredex.android.profile.transport.ProfileTransportPresenter profileTransportPresenter() {
        Database database = this.databaseProvider.get();
        // PolicyStatusUseCase and DatabaseSearch are new per call.
        return new ru.syredex.android.profile.transport.ProfileTransportPresenter(this.dispatchersProvider.get(), this.app,
                new PolicyStatusUseCase(database, this.apiProvider.get()), this.featureTogglesProvider.get(), this.eventTrackerProvider.get(),
                new DatabaseSearch(database), this.taxesRepositoryProvider.get(), this.navigatorProvider.get(), this.organizationDeleterProvider.get());
    }

    /** The profile tab's presenter with the fragment's args. */
    public final ru.syredex.android.profile.top.ProfilePresenter profilePresenter(ProfileArgs2 args) {
        // The bank card repository is the shared one profileBankCardPresenter() also uses.
        ru.syredex.android.profile.top.ProfilePresenter presenter = new ru.syredex.android.profile.top.ProfilePresenter(this.dispatchersProvider.get(),
                this.taxesRepositoryProvider.get(), this.resourceFormatterProvider.get(), this.featureTogglesProvider.get(), this.profileRepositoryProvider.get(),
                this.eventTrackerProvider.get(), new PreferenceStore2(this.app), this.bankCardRepositoryProvider.get(),
                this.errorReporterProvider.get(), this.organizationDeleterProvider.get(),
                this.navigatorProvider.get(), createNotificationHelper(), this.notifierProvider.get(), this.preferencesProvider.get());
        // The args are set as given after construction, with no null check, unlike the
        // Bundle-taking methods.
        presenter.setArgs(args);
        return presenter;
    }

    /** The fines tab's pager (FinesPagerFragment); new on each call. */
    public final ru.syredex.android.fines.pager.FinesPagerPresenter finesPagerPresenter() {
        Database database = this.databaseProvider.get();
        ResourceFormatter resources = this.appStringsProvider.get();
        DispatcherProvider dispatchers = this.dispatchersProvider.get();
        // GetFinesTabsUseCase and DatabaseSyncer are new per call; the formatter is the
        // appStringsProvider one.
        return new ru.syredex.android.fines.pager.FinesPagerPresenter(this.app, resources, this.navigatorProvider.get(), this.eventTrackerProvider.get(),
                new ru.syredex.android.fines.usecase.GetFinesTabsUseCase(database, resources, dispatchers, this.errorReporterProvider.get()), database,
                this.fineSyncModelProvider.get(), createNotificationHelper(), this.notifierProvider.get(),
                new DatabaseSyncer(database, this.apiProvider.get(), dispatchers), this.jsonConverterProvider.get(), dispatchers);
    }

    /** One fines tab's list (FinesListFragment sets its args); new on each call. */
    public final ru.syredex.android.fines.list.FinesListPresenter finesListPresenter() {
        Database database = this.databaseProvider.get();
        DispatcherProvider dispatchers = this.dispatchersProvider.get();
        // One FinesAnalyticsPresenter goes both into the FinesListBuilder and into the last slot.
        FinesAnalyticsPresenter analytics = new FinesAnalyticsPresenter(this.eventTrackerProvider.get(), this.featureTogglesProvider.get(), this.appStringsProvider.get(),
                createNotificationHelper(), this.notifierProvider.get(), this.settingsProvider.get(), dispatchers);
        // Each helper built with new here sits on the same database and dispatchers locals; the
        // context offers loader and repository are the shared ones.
        return new ru.syredex.android.fines.list.FinesListPresenter(
                new WidgetDependencies(this.eventTrackerProvider.get(), this.taxesRepositoryProvider.get(), dispatchers),
                this.paymentTypesModelProvider.get(), this.fineSyncModelProvider.get(), this.taxesRepositoryProvider.get(), this.featureTogglesProvider.get(),
                new ru.syredex.android.fines.list.FinesListBuilder(analytics, this.appStringsProvider.get(), this.settingsProvider.get(), dispatchers),
                this.preferencesProvider.get(), new NamesSource(database, dispatchers),
                new CollectionsBundle(new CollectionsLoader(database, this.featureTogglesProvider.get(), dispatchers), this.contextOffersRepository.get(), dispatchers),
                new FinesWidgetResult(this.featureTogglesProvider.get(), this.eventTrackerProvider.get()),
                new ScreenConfigDependencies(dispatchers, database, this.jsonConverterProvider.get(), this.errorReporterProvider.get()),
                this.navigatorProvider.get(), this.resourceProviderProvider.get(), new MainTabFlags(), this.contextOffersLoaderProvider.get(),
                new FinesWidgetState(database, dispatchers), dispatchers, analytics);
    }

    /** The "not my fine" questionnaire's presenter (HasNotMyFineDialog); new on each call. */
    public final ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter hasNotMyFinePresenter() {
        Database database = this.databaseProvider.get();
        // The loaders are new per call over the db local.
        return new ru.syredex.android.fines.list.dialog.HasNotMyFinePresenter(this.dispatchersProvider.get(), this.eventTrackerProvider.get(),
                new TransportDlInnLoader(database), new CountsLoader(database), new DependencyHolder2(this.apiProvider.get()), this.resourceProviderProvider.get());
    }

    /** The partly paid fine's info page (FinePartialInfoFragment sets its args); new on each call. */
    public final ru.syredex.android.fines.details.info.inner.partial.PartialFineInfoPresenter partialFineInfoPresenter() {
        BackendApi api = this.apiProvider.get();
        DispatcherProvider dispatchers = this.dispatchersProvider.get();
        // The same payment-info chain as getFineDetailsPresenter(), with new loaders per call.
        return new ru.syredex.android.fines.details.info.inner.partial.PartialFineInfoPresenter(this.navigatorProvider.get(), this.resourceFormatterProvider.get(),
                this.paymentTypesModelProvider.get(),
                new ru.syredex.android.prepay.revolution.paymethods.usecase.GetPaymentInfoWithSbpBanksUseCase(this.app, new GetPaymentInfoUseCase(api),
                        new SbpBanksLoader(api, dispatchers, this.jsonConverterProvider.get(), this.preferencesProvider.get())),
                dispatchers);
    }

    public final ru.syredex.android.common.managers.OffersManager offerManager() {
        // Returns the shared offers manager from the field initialiser.
        return this.offerManagerProvider.get();
    }

    /** The after-registration offer dialog's presenter; new on each call. */
    public final ru.syredex.android.offer.afterreg.AfterRegistrationPresenter afterRegistrationPresenter() {
        // SendDataUseCase is new per call over the shared API.
        return new ru.syredex.android.offer.afterreg.AfterRegistrationPresenter(new ru.syredex.android.offer.afterreg.usecase.SendDataUseCase(this.apiProvider.get()));
    }

    /** What App runs once at start (App.PreloadCoroutine's StartupTask): the Preloader the syncs wait on. */
    public final Preloader screenPreloader() {
        // Returns the deviceRegistrationProvider instance typed as Preloader; the fine and tax
        // sync factories received the same provider.
        return this.deviceRegistrationProvider.get();
    }

    /** The adding flow's presenter (AddingActivity sets its arguments). */
    public final ru.syredex.android.profile.top.adding.AddingPresenter addingPresenter() {
        // registrationInteractor() is called twice and returns the same shared interactor both
        // times.
        return new ru.syredex.android.profile.top.adding.AddingPresenter(this.notifierProvider.get(), createNotificationHelper(),
                new ru.syredex.android.profile.top.adding.AddingModel(registrationInteractor(), this.databaseProvider.get()),
                new ru.syredex.android.profile.top.adding.usecase.AddTransportUseCase(registrationInteractor()),
                this.fineSyncModelProvider.get(), this.taxesRepositoryProvider.get());
    }

    /** PartialTaxPayDialog's presenter; the dialog sets the amounts from its arguments. */
    public final ru.syredex.android.taxes.details.partialtaxpay.PartialTaxPayPresenter partialTaxPayPresenter() {
        return new ru.syredex.android.taxes.details.partialtaxpay.PartialTaxPayPresenter(this.dispatchersProvider.get(), this.app, this.eventTrackerProvider.get());
    }

    /** AboutTaxStatusDialog's presenter; the dialog hands it its arguments. */
    public final ru.syredex.android.taxes.details.status.AboutTaxStatusPresenter aboutTaxStatusPresenter() {
        return new ru.syredex.android.taxes.details.status.AboutTaxStatusPresenter(this.app, this.eventTrackerProvider.get(), this.navigatorProvider.get());
    }

    /** PartialTaxPayInfoDialog's presenter. */
    public final ru.syredex.android.taxes.details.partialtaxpayinfo.PartialTaxPayInfoPresenter partialTaxPayInfoPresenter() {
        return new ru.syredex.android.taxes.details.partialtaxpayinfo.PartialTaxPayInfoPresenter(this.dispatchersProvider.get());
    }

    /** PayByUinFragment's presenter, built as addByUinPresenter builds its subclass; the fragment sets the args. */
    public final ru.syredex.android.uin.PayByUinPresenter<PayByUinView> payByUinPresenter() {
        Analytics navigator = this.navigatorProvider.get();
        // Built like addByUinPresenter() but as the base PayByUinPresenter; each call has its own
        // uinRepository().
        return new ru.syredex.android.uin.PayByUinPresenter<>(uinRepository(), this.reviewAvailabilityCheckerProvider.get(),
                this.eventTrackerProvider.get(), this.timeSourceProvider.get(), this.featureTogglesProvider.get(), navigator.getRouter(),
                navigator, new AppContextHolder(this.app), this.resourceProviderProvider.get(), this.notifierProvider.get(),
                createNotificationHelper(), this.dispatchersProvider.get());
    }

    /** PayByUinQrScanFragment's presenter; files and images are decoded by ContextualUriSource. */
    public final ru.syredex.android.uin.qr.PayByUinQrScanPresenter payByUinQrScanPresenter() {
        BackendApi api = this.apiProvider.get();
        Database database = this.databaseProvider.get();
        // Besides the ProfileDocumentRepository inside uinRepository(), a second new one is built
        // here for the presenter.
        return new ru.syredex.android.uin.qr.PayByUinQrScanPresenter(this.dispatchersProvider.get(), uinRepository(),
                this.eventTrackerProvider.get(), this.navigatorProvider.get(), this.errorReporterProvider.get(), new NetworkChecker(this.app),
                new ContextualUriSource(this.dispatchersProvider.get(), this.app), this.uinParserProvider.get(),
                new ProfileDocumentRepository(api, new ProfileDocumentLoader(api, database), database), this.taxSyncModelProvider.get(),
                this.taxesRepositoryProvider.get(), this.preferencesProvider.get(), this.uinStorageProvider.get());
    }

    /** PayByOrderFragment's presenter. */
    public final ru.syredex.android.order.PayByOrderPresenter<ru.syredex.android.order.PayByOrderView> payByOrderPresenter() {
        // Each call gets a new orderModel().
        return new ru.syredex.android.order.PayByOrderPresenter<>(this.app, orderModel(), this.reviewAvailabilityCheckerProvider.get(), this.eventTrackerProvider.get());
    }

    /** PayByOrderQrScanActivity's presenter. */
    public final ru.syredex.android.order.qr.PayByOrderQrScanPresenter payByOrderQrScanPresenter() {
        return new ru.syredex.android.order.qr.PayByOrderQrScanPresenter(orderModel(), this.eventTrackerProvider.get());
    }

    /** ProfileBankCardFragment's presenter; the fragment sets the card after. */
    public final ru.syredex.android.profile.bankcard.ProfileBankCardPresenter profileBankCardPresenter() {
        // The repository local fills both the interactor and the presenter.
        BankCardRepository repository = this.bankCardRepositoryProvider.get();
        return new ru.syredex.android.profile.bankcard.ProfileBankCardPresenter(this.dispatchersProvider.get(), new BankCardInteractor(repository),
                repository, this.featureTogglesProvider.get());
    }

    /** ProfileInnFragment's presenter, with the fragment's arguments (an empty bundle if none). */
    public final ru.syredex.android.profile.inn.ProfileInnPresenter profileInnPresenter(android.os.Bundle arguments) {
        ru.syredex.android.profile.inn.ProfileInnPresenter presenter = new ru.syredex.android.profile.inn.ProfileInnPresenter(
                this.dispatchersProvider.get(),
                new ProfileInnModel(this.apiProvider.get(), this.databaseProvider.get(), this.taxSyncModelProvider.get(),
                        this.taxesRepositoryProvider.get(), this.fineSyncModelProvider.get()),
                this.eventTrackerProvider.get(), errorReporter(), this.organizationDeleterProvider.get(), this.navigatorProvider.get());
        // A null bundle becomes an empty one before the presenter is returned.
        presenter.setArguments(arguments != null ? arguments : new android.os.Bundle());
        return presenter;
    }
}
