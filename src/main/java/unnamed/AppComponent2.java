package unnamed;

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

/**
 * Hand-wired dependency graph for the app. Every provider field is assigned once, in the
 * constructor. Fields wrapped in DoubleCheck hand out one shared instance for the life of this
 * component. The accessor methods below build a fresh object on each call, assembled from those
 * shared parts.
 */
public final class AppComponent2 implements AppComponent {
    public final App app;
    public final AppProvider appProvider;
    public final Provider<Moshi> jsonConverterProvider;
    public final Provider<Preferences> preferencesProvider;
    public final Provider<Database> databaseProvider;
    public final Provider<ErrorReporter> errorReporterProvider;
    public final Provider<UserController> userControllerProvider;
    public final Provider<Analytics2> analyticsProvider;
    public final Provider<AppDispatchers> dispatchersProvider;
    public final Provider<AppScopes> appScopesProvider;
    public final Provider<GoogleMapChecker> googleMapCheckerProvider;
    public final Provider<InstallReferrerFetcher> installReferrerFetcherProvider;
    public final Provider<TestHelper> testHelperProvider;
    public final Provider<SharedState> sharedStateProvider;
    public final Provider<RequestIdInterceptor> requestIdInterceptorProvider;
    public final Provider<SessionInterceptor> apiClientProvider;
    public final Provider<ResponseStatusInterceptor> secondaryApiClientProvider;
    public final Provider<CoroutineScopeProvider> settingsProvider;
    public final Provider<LogDatabase> logDatabaseProvider;
    public final LogStoreSource logStoreSource;
    public final Provider<OkHttpClient> networkClientProvider;
    public final Provider<BackendApi> apiProvider;
    public final ErrorHandlerHolder errorHandlerHolder;
    public final Provider<TimeSource> timeSourceProvider;
    public final Provider<FeatureToggles> featureTogglesProvider;
    public final Provider<ResourceFormatter> appStringsProvider;
    public final Provider<LocaleSource> localeSourceProvider;
    public final Provider<NetworkStateMonitor> networkStateMonitorProvider;
    public final Provider<ru.syredex.android.common.app.info.AppInfoProvider> appInfoProvider;
    public final Provider<EventTracker> eventTrackerProvider;
    public final Provider<StartupTracker> startupTrackerProvider;
    public final Provider<TokenRepository> tokenRepositoryProvider;
    public final Provider<ru.syredex.android.common.notification.PushNotifier> notifierProvider;
    public final AuthHolder authHolder;
    public final Provider<ProfileStore> idGeneratorProvider;
    public final Provider<NewUserCaller> newUserCallerProvider;
    public final Provider<ProfileRepository2> profileRepositoryProvider;
    public final Provider<ResourceProvider> resourceProviderProvider;
    public final Provider<NavigationContainer<NavigationHolder>> navigationContainerProvider;
    public final Provider<NavigationHolder> navigationHolderProvider;
    public final Provider<ScreenRouter> screenRouterProvider;
    public final Provider<ScreenNavigator> screenNavigatorProvider;
    public final Provider<DialogRouter> dialogRouterProvider;
    public final Provider<FineDetailsCallback> fineDetailsCallbackProvider;
    public final Provider<FinesRouter> finesRouterProvider;
    public final Provider<PaymentRouter> paymentRouterProvider;
    public final Provider<RouterCallbacks> routerCallbacksProvider;
    public final Provider<ProfileRouter> profileRouterProvider;
    public final Provider<CameraRouter> cameraRouterProvider;
    public final Provider<Analytics> navigatorProvider;
    public final Provider<ru.syredex.android.common.notification.DeepLinkHandler> pushMessageHandlerProvider;
    public final BankCardsFactory bankCardsFactory;
    public final Provider<PaymentTypesModel> paymentTypesModelProvider;
    public final Provider<PaymentHistory> paymentHistoryProvider;
    public final Provider<WidgetRepository> widgetRepositoryProvider;
    public final Provider<AppEventBus> appEventBusProvider;
    public final ProviderBundle documentsLoaderFactory;
    public final Provider<DeviceRegistration> deviceRegistrationProvider;
    public final Provider<TaxSyncModel> taxSyncModelProvider;
    public final Provider<ru.syredex.android.common.notification.NotificationProcessor> notificationProcessorProvider;
    public final Provider<Resources> resourcesProvider;
    public final Provider<WidgetSyncModel> taxesRepositoryProvider;
    public final Provider<RateAppChecker> rateAppCheckerProvider;
    public final Provider<InAppReviewManager> notificationSettingsProvider;
    public final Provider<AppStateHolder> appStateHolderProvider;
    public final Provider<BannersRepository> bannersRepositoryProvider;
    public final Provider<TrackerWithDispatchers> shareHelperProvider;
    public final Provider<App> appInstanceProvider;
    public final Provider<AppConfigManagerImpl> appInitializerProvider;
    public final ServiceBundleProvider flutterChannelsFactory;
    public final Provider<DeepLinkHandler2> deepLinkHandlerProvider;
    public final Provider<FlutterService> flutterServiceProvider;
    public final Provider<ResourceFormatter> resourceFormatterProvider;
    public final Provider<FilterStorage> filterStorageProvider;
    public final Provider<ConnectionChecker> connectionCheckerProvider;
    public final Provider<FineSyncModel> fineSyncModelProvider;
    public final Provider<UinStorage> uinStorageProvider;
    public final Provider<ru.syredex.android.uin.UinParser> uinParserProvider;
    public final Provider<ReviewAvailabilityChecker> reviewAvailabilityCheckerProvider;
    public final Provider<OrganizationDeleter> organizationDeleterProvider;
    public final Provider<PaymentStateHolder> paymentStateHolderProvider;
    public final Provider<FeatureDataLoader> featureDataLoaderProvider;
    public final Provider<PolicyDeleteGateway> policyDeleteGatewayProvider;
    public final Provider<NotificationHelper> notificationHelperProvider;
    public final Provider<RoadSyncModel> roadSyncModelProvider;
    public final Provider<OfflineFileCache> fileStorageProvider;
    public final Provider<FileLocator> fileLocatorProvider;
    public final Provider<ContextualUriSource> contextualUriSourceProvider;
    public final Provider<PassportInteractor> passportInteractorProvider;
    public final Provider<InnValidator> innValidatorProvider;
    public final Provider<ValidationCallbacks> validationCallbacksProvider;
    public final Provider<DimenProvider> dimenProviderProvider;
    public final Provider<FineInfoRowBuilder> fineInfoRowBuilderProvider;
    public final Provider<FineDetailsItemsBuilder> fineDetailsItemsBuilderProvider;
    public final Provider<ShareTextBuilder> shareTextBuilderProvider;
    public final Provider<SessionState> sessionStateProvider;
    public final Provider<PersistableUriSaver> webviewFileManagerProvider;
    public final Provider<DateFormatHelper> dateFormatHelperProvider;
    public final Provider<FinesWidgetResult> fineActionsHelperProvider;
    public final Provider<ReceiptSaver> receiptSaverProvider;
    public final Provider<ConnectivityObserver> connectivityObserverProvider;
    public final Provider<FinesListBuilder> finesListMapperProvider;
    public final TransportCardsFactory transportCardsFactory;
    public final ReceiptLoaderFactory transportTicketsFactory;
    public final Provider<ru.syredex.android.common.notification.NotificationRepository> notificationRepositoryProvider;
    public final Provider<RecurringPaymentApi> recurringPaymentApiProvider;
    public final Provider<PaymentDraftHolder> paymentDraftHolderProvider;
    public final Provider<PaymentAnalyticsTracker> paymentAnalyticsTrackerProvider;
    public final Provider<ExtraServicesStorage> extraServicesStorageProvider;
    public final Provider<ru.syredex.android.prepay.revolution.extraservices.ExtraServicesRepository> extraServicesRepositoryProvider;
    public final Provider<ConfigCache> configCacheProvider;
    public final Provider<StartupSync> servicesRepositoryProvider;
    public final Provider<BackupTransferManager> backupTransferManagerProvider;
    public final Provider<BackupState> backupStateProvider;
    public final Provider<UpdateState> updateStateProvider;
    public final Provider<AuthSettings> authSettingsProvider;
    public final Provider<Moshi> feedAdapterProvider;
    public final Provider<ClipboardHelper> clipboardHelperProvider;
    public final Provider<CalendarSync> calendarSyncProvider;
    public final Provider<TransportDlInnLoader> transportDlInnLoaderProvider;
    public final Provider<CountsLoader> countsLoaderProvider;
    public final Provider<TicketsApi> ticketsApiProvider;
    public final Provider<ReceiptsStorage> receiptsStorageProvider;
    public final Provider<TaxDocumentsLoader> taxDocumentsLoaderProvider;
    public final Provider<DriverLicensesLoader> driverLicensesLoaderProvider;
    public final Provider<ImageLoader> imageLoaderProvider;
    public final Provider<AttachmentsRepository> attachmentsRepositoryProvider;

    /**
     * Order matters here. Each factory receives the current value of the fields passed to it, so a
     * provider must be assigned before any later line passes it on. Moving a line above one of its
     * dependencies passes null instead. The constructor itself calls get on no provider.
     */
    public AppComponent2(AppModule module, App app) {
        this.app = app;
        // Wraps the given App so factories that take a provider can receive it. The raw instance
        // is also kept in app for accessors that pass it directly.
        this.appProvider = new AppProvider<>(app);
        // DoubleCheck caches the first object get returns and hands back that same object
        // afterwards, with thread-safe locking. This makes the JsonConverter one shared instance
        // per component.
        this.jsonConverterProvider = DoubleCheck.provider(new JsonConverterFactory(module));
        this.preferencesProvider = DoubleCheck.provider(new PreferencesFactory(this.appProvider));
        this.databaseProvider = DoubleCheck.provider(new DatabaseFactory(module, this.appProvider, this.jsonConverterProvider, this.preferencesProvider));
        // InstanceHolder.INSTANCE is a shared factory object. Wrapping it still yields one cached
        // ErrorReporter per component.
        this.errorReporterProvider = DoubleCheck.provider(ErrorReporterFactory.InstanceHolder.INSTANCE);
        this.userControllerProvider = DoubleCheck.provider(new UserControllerProvider(this.databaseProvider, this.errorReporterProvider));
        this.analyticsProvider = DoubleCheck.provider(AnalyticsFactory.InstanceHolder.INSTANCE);
        this.dispatchersProvider = DoubleCheck.provider(AppDispatchersFactory.InstanceHolder.INSTANCE);
        this.appScopesProvider = DoubleCheck.provider(() -> new AppScopes(this.dispatchersProvider.get()));
        this.googleMapCheckerProvider = DoubleCheck.provider(() -> new GoogleMapChecker(app));
        // Kept local because only the install referrer fetcher uses it. ContextProvider2 creates a
        // new object on every get, so this DoubleCheck is what makes it single.
        Provider referrerClientSourceProvider = DoubleCheck.provider(new ContextProvider2(this.appProvider));
        this.installReferrerFetcherProvider = DoubleCheck.provider(new InstallReferrerFetcherFactory(this.appProvider, referrerClientSourceProvider));
        this.testHelperProvider = DoubleCheck.provider(new TestHelperProvider(this.appProvider, this.analyticsProvider, this.dispatchersProvider, this.jsonConverterProvider, this.installReferrerFetcherProvider));
        this.sharedStateProvider = DoubleCheck.provider(new SharedStateFactory());
        // The request id interceptor and the Flutter channels both take this cached provider, so
        // they see the same SharedState.
        this.requestIdInterceptorProvider = DoubleCheck.provider(new RequestIdInterceptorFactory(module, this.sharedStateProvider));
        // Both API clients receive the same requestIdInterceptorProvider, so they share one
        // interceptor instance.
        this.apiClientProvider = DoubleCheck.provider(new ContextIdentityProvider(module, this.appProvider, this.userControllerProvider, this.testHelperProvider, this.requestIdInterceptorProvider));
        this.secondaryApiClientProvider = DoubleCheck.provider(new PresenterFactory5(module, this.jsonConverterProvider, this.testHelperProvider, this.requestIdInterceptorProvider));
        this.settingsProvider = DoubleCheck.provider(new SettingsFactory(module, this.dispatchersProvider));
        this.logDatabaseProvider = DoubleCheck.provider(new LogDatabaseProvider(module, this.appProvider, this.settingsProvider, this.databaseProvider, this.errorReporterProvider));
        // Not wrapped in DoubleCheck, so no caching is added here. The network factory and the
        // Flutter channels both get this same LogStoreSource object.
        this.logStoreSource = new LogStoreSource(this.logDatabaseProvider, this.jsonConverterProvider, this.settingsProvider);
        // Needs both API clients and the log store from the lines above. Reordering these lines
        // would pass null.
        this.networkClientProvider = DoubleCheck.provider(new NetworkFactory(module, this.apiClientProvider, this.secondaryApiClientProvider, this.logStoreSource, this.analyticsProvider));
        this.apiProvider = DoubleCheck.provider(new ApiFactory(module, this.networkClientProvider, this.jsonConverterProvider, this.testHelperProvider));
        // Held without DoubleCheck; every consumer receives this one holder object.
        this.errorHandlerHolder = new ErrorHandlerHolder(this.errorReporterProvider);
        this.timeSourceProvider = DoubleCheck.provider(TimeSourceFactory.InstanceHolder.INSTANCE);
        this.featureTogglesProvider = DoubleCheck.provider(new FeatureTogglesFactory(this.dispatchersProvider, this.preferencesProvider, 0));
        this.appStringsProvider = DoubleCheck.provider(new SwitchingProviderFactory(this.appProvider, 1));
        this.localeSourceProvider = DoubleCheck.provider(new LocaleSourceFactory(this.appProvider));
        this.networkStateMonitorProvider = DoubleCheck.provider(new NetworkStateMonitorFactory(this.appProvider, this.settingsProvider));
        this.appInfoProvider = DoubleCheck.provider(new AppInfoFactory(this.appProvider, this.dispatchersProvider, this.appStringsProvider, this.localeSourceProvider, this.networkStateMonitorProvider));
        // EventTracker takes apiProvider, so it must come after the whole network chain. Most
        // services built later take it as well.
        this.eventTrackerProvider = DoubleCheck.provider(new AppComponentFactory(this.apiProvider, this.settingsProvider, this.jsonConverterProvider, this.dispatchersProvider, this.appProvider, this.preferencesProvider, this.timeSourceProvider, this.featureTogglesProvider, this.appInfoProvider));
        this.startupTrackerProvider = DoubleCheck.provider(() -> new StartupTracker(this.eventTrackerProvider.get(), this.dispatchersProvider.get()));
        this.tokenRepositoryProvider = DoubleCheck.provider(new TokenRepositoryFactory(this.appProvider, this.apiProvider, this.userControllerProvider, this.errorHandlerHolder, this.preferencesProvider, this.eventTrackerProvider, this.appStringsProvider, this.dispatchersProvider));
        this.notifierProvider = DoubleCheck.provider(new NotifierProvider(this.appProvider));
        // Also held unwrapped. The screen navigator, notification processor, fines list, payment
        // analytics and other consumers all receive this same object.
        this.authHolder = new AuthHolder(this.apiProvider, this.eventTrackerProvider);
        this.idGeneratorProvider = DoubleCheck.provider(ProviderFactory4.SingletonHolder.INSTANCE);
        this.newUserCallerProvider = DoubleCheck.provider(new NewUserCallerFactory(this.apiProvider));
        this.profileRepositoryProvider = DoubleCheck.provider(new ProfileRepositoryFactory(this.apiProvider, this.databaseProvider, this.idGeneratorProvider, this.userControllerProvider, this.newUserCallerProvider));
        this.resourceProviderProvider = DoubleCheck.provider(new ResourceProviderFactory(module));
        this.navigationContainerProvider = DoubleCheck.provider(new NavigationContainerFactory());
        // Every router below takes this provider, so they all act on the one cached
        // NavigationHolder.
        this.navigationHolderProvider = DoubleCheck.provider(new NavigationHolderFactory(module, this.navigationContainerProvider));
        this.screenRouterProvider = DoubleCheck.provider(new ProviderAdapter(this.navigationHolderProvider));
        this.screenNavigatorProvider = DoubleCheck.provider(new ScreenNavigatorFactory(this.navigationHolderProvider, this.appStringsProvider, this.authHolder, this.notifierProvider, this.eventTrackerProvider));
        this.dialogRouterProvider = DoubleCheck.provider(new ProviderHolderFactory(this.navigationHolderProvider, 0));
        this.fineDetailsCallbackProvider = DoubleCheck.provider(new ViewModelProviderFactory(this.navigationHolderProvider));
        this.finesRouterProvider = DoubleCheck.provider(new FinesRouterFactory(this.navigationHolderProvider, 0));
        this.paymentRouterProvider = DoubleCheck.provider(new PaymentRouterFactory(this.navigationHolderProvider));
        this.routerCallbacksProvider = DoubleCheck.provider(new RouterCallbacksFactory(this.navigationHolderProvider));
        this.profileRouterProvider = DoubleCheck.provider(new ProfileRouterFactory(this.navigationHolderProvider));
        this.cameraRouterProvider = DoubleCheck.provider(new CameraRouterFactory(this.navigationHolderProvider));
        // Kept local because the navigator is its only consumer.
        Provider extraRouterProvider = DoubleCheck.provider(new SwitchingProviderFactory(this.navigationHolderProvider, 0));
        // The raw Provider casts only loosen generics to fit the factory signature. The objects
        // passed are still the same cached providers.
        this.navigatorProvider = DoubleCheck.provider(new NavigatorFactory(this.navigationHolderProvider, (Provider) this.screenRouterProvider, (Provider) this.screenNavigatorProvider, (Provider) this.dialogRouterProvider, (Provider) this.fineDetailsCallbackProvider, (Provider) this.finesRouterProvider, (Provider) this.paymentRouterProvider, (Provider) this.routerCallbacksProvider, (Provider) this.profileRouterProvider, (Provider) this.cameraRouterProvider, extraRouterProvider));
        Provider deviceTokenProvider = DoubleCheck.provider(new DeviceTokenFactory(this.appProvider));
        // Local aliases like this one only shorten the argument lists. They refer to the same
        // cached provider as the field.
        Provider<ErrorReporter> pushErrorReporter = this.errorReporterProvider;
        // Depends on navigatorProvider, so it must stay below the whole router block.
        this.pushMessageHandlerProvider = DoubleCheck.provider(new PushMessageHandlerFactory(this.navigatorProvider, this.analyticsProvider, deviceTokenProvider, this.appStringsProvider, pushErrorReporter, this.preferencesProvider, this.testHelperProvider));
        Provider<BackendApi> cardsApi = this.apiProvider;
        // Not wrapped in DoubleCheck; tax sync receives this factory object directly.
        this.bankCardsFactory = new BankCardsFactory(cardsApi);
        this.paymentTypesModelProvider = DoubleCheck.provider(new PaymentTypesModelFactory(cardsApi, this.preferencesProvider, this.jsonConverterProvider, this.resourceProviderProvider, (Provider) this.dispatchersProvider, this.settingsProvider));
        this.paymentHistoryProvider = DoubleCheck.provider(new PaymentHistoryFactory(this.preferencesProvider, this.apiProvider, this.jsonConverterProvider, (Provider) this.dispatchersProvider));
        WrappingProvider widgetApiFactory = new WrappingProvider(this.apiProvider);
        this.widgetRepositoryProvider = DoubleCheck.provider(new WidgetRepositoryFactory(widgetApiFactory, this.databaseProvider, this.jsonConverterProvider, this.dispatchersProvider));
        this.appEventBusProvider = DoubleCheck.provider(AppEventBusFactory.InstanceHolder.INSTANCE);
        Provider<BackendApi> documentsApi = this.apiProvider;
        // Not cached. The tax sync model and taxes repository share this one factory object.
        this.documentsLoaderFactory = new ProviderBundle(documentsApi, this.databaseProvider, this.jsonConverterProvider, this.dispatchersProvider);
        this.deviceRegistrationProvider = DoubleCheck.provider(new DeviceRegistrationFactory(this.appProvider, documentsApi));
        Provider<Database> syncDatabase = this.databaseProvider;
        Provider<Preferences> syncPreferences = this.preferencesProvider;
        Provider<AppDispatchers> syncDispatchers = this.dispatchersProvider;
        // Groups the same cached database, preferences and dispatcher providers that are also
        // passed to TaxSyncModel separately.
        TaxStorageFactory providerBundle = new TaxStorageFactory(syncDatabase, syncPreferences, (Provider) syncDispatchers);
        // TaxSyncModel must follow everything it takes, including profile repository, documents
        // loader and device registration. The notification processor, notification repository and
        // several accessors depend on it in turn.
        this.taxSyncModelProvider = DoubleCheck.provider(new TaxSyncModelFactory(this.appProvider, this.bankCardsFactory, this.paymentTypesModelProvider, syncDatabase, this.apiProvider, syncPreferences, this.paymentHistoryProvider, this.widgetRepositoryProvider, this.appEventBusProvider, this.profileRepositoryProvider, this.documentsLoaderFactory, this.errorReporterProvider, this.deviceRegistrationProvider, providerBundle, this.eventTrackerProvider, syncDispatchers, this.settingsProvider));
        // Takes pushMessageHandlerProvider and taxSyncModelProvider, so it must stay below both.
        this.notificationProcessorProvider = DoubleCheck.provider(new NotificationProcessorFactory(this.settingsProvider, this.appProvider, this.notifierProvider, this.authHolder, this.logDatabaseProvider, this.profileRepositoryProvider, this.resourceProviderProvider, this.preferencesProvider, this.pushMessageHandlerProvider, this.taxSyncModelProvider));
        this.resourcesProvider = DoubleCheck.provider(new ResourcesFactory(module, this.appProvider));
        this.taxesRepositoryProvider = DoubleCheck.provider(new WidgetSyncModelProvider(this.apiProvider, this.jsonConverterProvider, this.eventTrackerProvider, this.documentsLoaderFactory, this.resourcesProvider, this.settingsProvider, this.databaseProvider, this.errorReporterProvider, this.dispatchersProvider));
        this.rateAppCheckerProvider = DoubleCheck.provider(new RateAppCheckerFactory((Provider) this.dispatchersProvider, this.preferencesProvider));
        this.notificationSettingsProvider = DoubleCheck.provider(new NotificationSettingsFactory(this.appProvider, this.databaseProvider, this.featureTogglesProvider, this.preferencesProvider, this.dispatchersProvider));
        this.appStateHolderProvider = DoubleCheck.provider(AppStateHolderFactory.InstanceHolder.INSTANCE);
        this.bannersRepositoryProvider = DoubleCheck.provider(new BannersRepositoryFactory(this.settingsProvider, (Provider) this.dispatchersProvider, this.preferencesProvider, this.eventTrackerProvider));
        this.shareHelperProvider = DoubleCheck.provider(new TrackerWithDispatchersFactory(this.eventTrackerProvider, (Provider) this.dispatchersProvider));
        // A second App provider, built through AppFactory with the module and separate from
        // appProvider. The initializer and backup manager use this one.
        this.appInstanceProvider = DoubleCheck.provider(new AppContextProvider(module, this.appProvider));
        // The Flutter channels, services repository, backup manager and calendar source all take
        // this initializer, so it must be built before them.
        this.appInitializerProvider = DoubleCheck.provider(new ServicesProvider((Provider) this.dispatchersProvider, this.apiProvider, this.errorReporterProvider, (Provider) this.networkStateMonitorProvider, this.jsonConverterProvider, this.databaseProvider, (Provider) this.appStringsProvider, this.userControllerProvider, (Provider) this.appInstanceProvider, (Provider) this.installReferrerFetcherProvider));
        Provider<AppDispatchers> flutterDispatchers = this.dispatchersProvider;
        FlutterStorageFactory flutterStorageFactory = new FlutterStorageFactory(this.appProvider, this.apiProvider, flutterDispatchers);
        Provider<ErrorReporter> flutterErrorReporter = this.errorReporterProvider;
        Provider<Moshi> flutterJsonConverter = this.jsonConverterProvider;
        // Not cached. Takes the token repository and initializer, so both must exist before this
        // line.
        this.flutterChannelsFactory = new ServiceBundleProvider(this.eventTrackerProvider, flutterErrorReporter, this.apiClientProvider, this.logStoreSource, this.sharedStateProvider, this.tokenRepositoryProvider, this.appInitializerProvider, flutterStorageFactory, flutterJsonConverter, flutterDispatchers);
        this.deepLinkHandlerProvider = DoubleCheck.provider(new DependencyProviderFactory((Provider) flutterDispatchers, (Provider) this.navigatorProvider, flutterErrorReporter, flutterJsonConverter));
        // Must follow the channels factory and the deep link handler it receives.
        this.flutterServiceProvider = DoubleCheck.provider(new FlutterServiceFactory(this.appProvider, this.flutterChannelsFactory, this.deepLinkHandlerProvider, this.navigatorProvider, this.settingsProvider));
        this.resourceFormatterProvider = DoubleCheck.provider(new ResourceFormatterFactory(this.resourcesProvider));
        this.filterStorageProvider = DoubleCheck.provider(new FilterStorageFactory(this.preferencesProvider, this.jsonConverterProvider, (Provider) this.dispatchersProvider));
        this.connectionCheckerProvider = DoubleCheck.provider(new ConnectionCheckerFactory(this.errorReporterProvider, (Provider) this.networkStateMonitorProvider));
        Provider<Database> fineDatabase = this.databaseProvider;
        Provider<EventTracker> fineEventTracker = this.eventTrackerProvider;
        FineDocumentsFactory fineDocumentsFactory = new FineDocumentsFactory(fineDatabase, this.apiProvider, fineEventTracker, (Provider) this.appStringsProvider);
        DatabaseDaoFactory finesDaoFactory = new DatabaseDaoFactory(fineDatabase);
        // Needs paymentTypesModelProvider and deviceRegistrationProvider, both built in the tax
        // sync block above.
        this.fineSyncModelProvider = DoubleCheck.provider(new FineSyncModelFactory(this.paymentTypesModelProvider, fineEventTracker, fineDatabase, this.resourceProviderProvider, this.profileRepositoryProvider, fineDocumentsFactory, this.preferencesProvider, finesDaoFactory, this.paymentHistoryProvider, this.settingsProvider, this.featureTogglesProvider, this.errorReporterProvider, this.dispatchersProvider, this.deviceRegistrationProvider));
        this.uinStorageProvider = DoubleCheck.provider(new UinStorageFactory(this.databaseProvider, this.eventTrackerProvider));
        this.uinParserProvider = DoubleCheck.provider(new UinParserFactory(this.dispatchersProvider, this.uinStorageProvider));
        this.reviewAvailabilityCheckerProvider = DoubleCheck.provider(new FourProviderFactory((Provider) this.dispatchersProvider, this.preferencesProvider, this.featureTogglesProvider, this.analyticsProvider));
        this.organizationDeleterProvider = DoubleCheck.provider(new OrganizationDeleterFactory(this.eventTrackerProvider));
        this.paymentStateHolderProvider = DoubleCheck.provider(ProviderFactory11.SingletonHolder.INSTANCE);
        this.featureDataLoaderProvider = DoubleCheck.provider(new FeatureDataLoaderFactory(0, this.apiProvider));
        this.policyDeleteGatewayProvider = DoubleCheck.provider(new PolicyDeleteGatewayFactory(this.apiProvider));
        this.notificationHelperProvider = DoubleCheck.provider(new NotificationHelperFactory(0, this.appProvider));
        Provider<Database> roadDatabase = this.databaseProvider;
        RoadDaoFactory roadDaoFactory = new RoadDaoFactory(roadDatabase);
        this.roadSyncModelProvider = DoubleCheck.provider(new RoadSyncModelFactory(roadDatabase, this.apiProvider, this.preferencesProvider, roadDaoFactory, this.dispatchersProvider, this.settingsProvider));
        this.fileStorageProvider = DoubleCheck.provider(new ContextProviderFactory2(this.appProvider, this.dispatchersProvider, this.errorReporterProvider));
        this.fileLocatorProvider = DoubleCheck.provider(new FileLocatorFactory(this.appProvider));
        this.contextualUriSourceProvider = DoubleCheck.provider(new ContextualUriSourceFactory(this.appProvider, this.dispatchersProvider));
        this.passportInteractorProvider = DoubleCheck.provider(new PassportInteractorFactory(this.appProvider, this.eventTrackerProvider));
        this.innValidatorProvider = DoubleCheck.provider(new ContextAwareFactory(this.appProvider, this.eventTrackerProvider));
        this.validationCallbacksProvider = DoubleCheck.provider(new ValidationCallbacksFactory(this.appProvider, this.eventTrackerProvider));
        this.dimenProviderProvider = DoubleCheck.provider(new ContextHolderProvider(this.appProvider));
        this.fineInfoRowBuilderProvider = DoubleCheck.provider(new ContextProviderFactory(this.appProvider));
        this.fineDetailsItemsBuilderProvider = DoubleCheck.provider(new FineDetailsItemsBuilderFactory((Provider) this.appStringsProvider, (Provider) this.dimenProviderProvider, this.fineInfoRowBuilderProvider, this.preferencesProvider, (Provider) this.dispatchersProvider));
        ShareTextBuilderFactory shareTextBuilderFactory = new ShareTextBuilderFactory();
        // Dependencies are assigned as fields rather than through a constructor. Set both before
        // handing the factory to DoubleCheck, or a get in between would see null fields.
        shareTextBuilderFactory.eventTracker = this.eventTrackerProvider;
        shareTextBuilderFactory.strings = this.appStringsProvider;
        this.shareTextBuilderProvider = DoubleCheck.provider(shareTextBuilderFactory);
        this.sessionStateProvider = DoubleCheck.provider(SessionStateFactory.InstanceHolder.INSTANCE);
        Provider fileUploaderProvider = DoubleCheck.provider(new FileUploaderFactory(this.appProvider));
        this.webviewFileManagerProvider = DoubleCheck.provider(new ProviderFactory2(this.appProvider, this.dispatchersProvider, this.errorReporterProvider, fileUploaderProvider));
        this.dateFormatHelperProvider = DoubleCheck.provider(DateFormatHelperFactory.InstanceHolder.INSTANCE);
        this.fineActionsHelperProvider = DoubleCheck.provider(new ProviderPair(this.featureTogglesProvider, this.eventTrackerProvider));
        this.receiptSaverProvider = DoubleCheck.provider(new ReceiptSaverFactory((Provider) this.dispatchersProvider, this.errorReporterProvider));
        Provider connectivityFlagsProvider = DoubleCheck.provider(ConnectivityFlagsFactory.InstanceHolder.INSTANCE);
        // The connectivity flags provider is kept local because this observer is its only
        // consumer.
        this.connectivityObserverProvider = DoubleCheck.provider(new ConnectivityObserverFactory(this.appProvider, this.networkStateMonitorProvider, connectivityFlagsProvider));
        Provider<ResourceFormatter> finesStrings = this.appStringsProvider;
        Provider<CoroutineScopeProvider> finesSettings = this.settingsProvider;
        Provider<AppDispatchers> finesDispatchers = this.dispatchersProvider;
        FinesListBuilderFactory finesListBuilderFactory = new FinesListBuilderFactory(this.eventTrackerProvider, this.featureTogglesProvider, finesStrings, this.authHolder, this.notifierProvider, finesSettings, finesDispatchers);
        // The builder factory is not cached and is used only by this mapper. The mapper receives
        // the same strings, settings and dispatchers as the builder.
        this.finesListMapperProvider = DoubleCheck.provider(new FineListPresenterFactory(finesListBuilderFactory, finesStrings, finesSettings, finesDispatchers));
        Provider<BackendApi> transportApi = this.apiProvider;
        // Neither transport factory is cached. The notification repository and services repository
        // both receive these same two objects.
        this.transportCardsFactory = new TransportCardsFactory(transportApi, this.featureTogglesProvider, this.eventTrackerProvider, (Provider) this.appStringsProvider);
        this.transportTicketsFactory = new ReceiptLoaderFactory(transportApi, this.filterStorageProvider, this.errorReporterProvider, this.connectionCheckerProvider);
        // Needs both transport factories and taxSyncModelProvider, so it must stay below them.
        this.notificationRepositoryProvider = DoubleCheck.provider(new NotificationRepositoryFactory(this.transportCardsFactory, this.transportTicketsFactory, transportApi, this.resourceProviderProvider, this.databaseProvider, this.profileRepositoryProvider, this.taxSyncModelProvider));
        this.recurringPaymentApiProvider = DoubleCheck.provider(new RecurringPaymentApiFactory(module, this.networkClientProvider, this.jsonConverterProvider));
        this.paymentDraftHolderProvider = DoubleCheck.provider(PaymentDraftHolderFactory.InstanceHolder.INSTANCE);
        this.paymentAnalyticsTrackerProvider = DoubleCheck.provider(new PaymentAnalyticsTrackerFactory(this.eventTrackerProvider, this.appStringsProvider, this.authHolder, this.notifierProvider));
        this.extraServicesStorageProvider = DoubleCheck.provider(new ExtraServicesStorageFactory(this.appProvider));
        this.extraServicesRepositoryProvider = DoubleCheck.provider(new ExtraServicesRepositoryFactory((Provider) this.extraServicesStorageProvider));
        this.configCacheProvider = DoubleCheck.provider(new ConfigCacheFactory(this.appProvider, this.jsonConverterProvider));
        AppProvider servicesApp = this.appProvider;
        ContextFactory contextFactory = new ContextFactory(0, servicesApp);
        Provider<AppDispatchers> servicesDispatchers = this.dispatchersProvider;
        ContextServiceProvider logUploaderFactory = new ContextServiceProvider(servicesApp, this.appStateHolderProvider, this.logDatabaseProvider, servicesDispatchers);
        // Takes the initializer, the transport factories and newUserCallerProvider, so it must
        // stay near the end of the constructor. The log uploader and context factories are local
        // and used only here.
        this.servicesRepositoryProvider = DoubleCheck.provider(new ServicesProvider2(this.apiProvider, this.databaseProvider, contextFactory, this.userControllerProvider, this.preferencesProvider, this.reviewAvailabilityCheckerProvider, this.analyticsProvider, this.transportCardsFactory, this.transportTicketsFactory, logUploaderFactory, this.profileRepositoryProvider, this.apiClientProvider, this.eventTrackerProvider, servicesDispatchers, this.errorReporterProvider, this.newUserCallerProvider, this.appInitializerProvider));
        Provider backupStorageProvider = DoubleCheck.provider(new BackupStorageFactory(this.appProvider));
        // Receives both appInstanceProvider and appProvider; the two come from different
        // factories.
        this.backupTransferManagerProvider = DoubleCheck.provider(new ServiceFactory2(this.appInstanceProvider, this.dispatchersProvider, this.databaseProvider, backupStorageProvider, this.appProvider, this.appInitializerProvider, this.preferencesProvider));
        this.backupStateProvider = DoubleCheck.provider(BackupStateFactory.InstanceHolder.INSTANCE);
        this.updateStateProvider = DoubleCheck.provider(UpdateStateFactory.InstanceHolder.INSTANCE);
        this.authSettingsProvider = DoubleCheck.provider(new AuthSettingsFactory(this.appProvider, this.preferencesProvider, this.featureTogglesProvider, this.settingsProvider));
        this.feedAdapterProvider = DoubleCheck.provider(new FeedAdapterProvider());
        this.clipboardHelperProvider = DoubleCheck.provider(new ClipboardHelperFactory(this.dispatchersProvider, this.appProvider, 0));
        Provider calendarEventSourceProvider = DoubleCheck.provider(new CalendarEventSourceFactory((Provider) this.dispatchersProvider, this.apiProvider, this.jsonConverterProvider, this.errorReporterProvider, (Provider) this.networkStateMonitorProvider, this.appInitializerProvider));
        // The event source is kept local because the calendar sync is its only consumer.
        this.calendarSyncProvider = DoubleCheck.provider(new CalendarSyncFactory(calendarEventSourceProvider));
        this.transportDlInnLoaderProvider = DoubleCheck.provider(new TransportDlInnLoaderFactory(this.databaseProvider));
        this.countsLoaderProvider = DoubleCheck.provider(new DatabaseProvider(this.databaseProvider));
        this.ticketsApiProvider = DoubleCheck.provider(new ProviderHolderFactory(this.apiProvider, 1));
        this.receiptsStorageProvider = DoubleCheck.provider(new ReceiptsStorageFactory(this.appProvider, this.dispatchersProvider, this.jsonConverterProvider, this.errorReporterProvider));
        this.taxDocumentsLoaderProvider = DoubleCheck.provider(new TaxDocumentsLoaderFactory(this.databaseProvider));
        this.driverLicensesLoaderProvider = DoubleCheck.provider(new DriverLicensesLoaderFactory(this.databaseProvider));
        // The HTTP cache is built from the same network client as the APIs. It is kept local
        // because only the image loader uses it.
        Provider httpCacheProvider = DoubleCheck.provider(new HttpCacheProvider(module, this.appProvider, this.networkClientProvider));
        this.imageLoaderProvider = DoubleCheck.provider(new ImageLoaderFactory(module, httpCacheProvider));
        this.attachmentsRepositoryProvider = DoubleCheck.provider(new AttachmentsRepositoryFactory(this.settingsProvider, (Provider) this.dispatchersProvider, this.databaseProvider, (Provider) this.fileStorageProvider, this.eventTrackerProvider));
    }

    /**
     * Builds a new presenter and interactor on each call. Dispatchers and error reporter are read
     * twice from DoubleCheck providers, so both reads return the same instance.
     */
    public final PromoDataPresenter promoDataPresenter() {
        Provider dispatchers;
        Provider errorReporter;
        return new PromoDataPresenter((DispatcherProvider) (dispatchers = this.dispatchersProvider).get(), this.featureTogglesProvider.get(), featureDataInteractor(),
                new PromoInteractor(this.apiProvider.get(), (ErrorReporter) (errorReporter = this.errorReporterProvider).get(), (DispatcherProvider) dispatchers.get()), this.screenNavigatorProvider.get(), this.eventTrackerProvider.get(), (ErrorReporter) errorReporter.get());
    }

    public final UserSessionInteractor userSessionInteractor() {
        return new UserSessionInteractor(this.apiProvider.get(), this.userControllerProvider.get());
    }

    /**
     * Not cached. Every call constructs a new instance, including the call made inside
     * uinRepository.
     */
    public final NetworkFactory networkFactory() {
        return new NetworkFactory(this.dispatchersProvider.get(), this.databaseProvider.get(), this.jsonConverterProvider.get(), this.errorReporterProvider.get());
    }

    /**
     * Presenter, interactor and user info source are new on each call. Only the navigator,
     * initializer, user controller and dispatchers are shared.
     */
    public final SupportPresenter supportPresenter() {
        return new SupportPresenter(this.navigatorProvider.get(), new SupportInteractor(this.appInitializerProvider.get(), new UserInfoSource(this.userControllerProvider.get())), this.dispatchersProvider.get());
    }

    /**
     * Returns the shared instance, the same one injected into the sync-dependent objects above.
     */
    public final TaxSyncModel taxSyncModel() {
        return this.taxSyncModelProvider.get();
    }

    public final TaxSyncInteractor taxSyncInteractor() {
        return new TaxSyncInteractor(this.databaseProvider.get(), this.taxSyncModelProvider.get());
    }

    public final WebviewFilesPresenter webviewFilesPresenter() {
        // Passes the App itself rather than a provider; it is the instance given to the
        // constructor.
        return new WebviewFilesPresenter(this.dispatchersProvider.get(), this.webviewFileManagerProvider.get(), this.app);
    }

    public final ActionHandlerPresenter actionHandlerPresenter() {
        return new ActionHandlerPresenter(this.dispatchersProvider.get(), this.navigatorProvider.get(), this.jsonConverterProvider.get(), this.deepLinkHandlerProvider.get());
    }

    /**
     * Each call builds its own UinRepository and NotificationsInteractor. These in turn create
     * their own documents interactor and network factory. The router is taken from the same
     * navigator that is passed alongside it.
     */
    public final AddByUinPresenter addByUinPresenter() {
        ru.syredex.android.uin.UinRepository uinRepository = uinRepository();
        ReviewAvailabilityChecker reviewAvailabilityChecker = this.reviewAvailabilityCheckerProvider.get();
        EventTracker eventTracker = this.eventTrackerProvider.get();
        AppEventBus appEventBus = this.appEventBusProvider.get();
        FeatureToggles featureToggles = this.featureTogglesProvider.get();
        DispatcherProvider dispatcherSource = this.dispatchersProvider.get();
        App app = this.app;
        ClipboardReader clipboardReader = new ClipboardReader(app);
        ResourceFormatter strings = this.appStringsProvider.get();
        ru.syredex.android.common.notification.NotificationsInteractor notificationsInteractor = notificationsInteractor();
        ru.syredex.android.common.notification.PushNotifier notifier = this.notifierProvider.get();
        Analytics navigator = this.navigatorProvider.get();
        Analytics.RouterTransaction router = navigator.getRouter();
        return new AddByUinPresenter(uinRepository, reviewAvailabilityChecker, eventTracker, appEventBus, featureToggles, router, navigator, clipboardReader, strings, notifier, notificationsInteractor, dispatcherSource);
    }

    /**
     * All sync models and repositories here are shared. Only the documents and notifications
     * interactors are created fresh.
     */
    public final AddInnPresenter addInnPresenter() {
        DocumentsInteractor documentsInteractor = documentsInteractor();
        TaxSyncModel taxSyncModel = this.taxSyncModelProvider.get();
        WidgetSyncModel taxesRepository = this.taxesRepositoryProvider.get();
        EventTracker eventTracker = this.eventTrackerProvider.get();
        ru.syredex.android.common.notification.NotificationsInteractor notificationsInteractor = notificationsInteractor();
        ru.syredex.android.common.notification.PushNotifier notifier = this.notifierProvider.get();
        ReviewAvailabilityChecker reviewAvailabilityChecker = this.reviewAvailabilityCheckerProvider.get();
        Analytics navigator = this.navigatorProvider.get();
        DispatcherProvider dispatcherSource = this.dispatchersProvider.get();
        App app = this.app;
        return new AddInnPresenter(app, documentsInteractor, taxSyncModel, taxesRepository, eventTracker, notificationsInteractor, notifier, reviewAvailabilityChecker, navigator, dispatcherSource);
    }

    /**
     * Repository and interactor are new on each call; the database and API behind them are shared.
     */
    public final DocumentsInteractor documentsInteractor() {
        Database database = this.databaseProvider.get();
        BackendApi api = this.apiProvider.get();
        DocumentsRepository documentsRepository = documentsRepository();
        return new DocumentsInteractor(api, documentsRepository, database);
    }

    public final AccountRepository accountRepository() {
        return new AccountRepository(this.apiProvider.get(), this.databaseProvider.get());
    }

    /**
     * These getters expose the shared instances, so repeated calls return the same object.
     */
    public final EventTracker eventTracker() {
        return this.eventTrackerProvider.get();
    }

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
        return (ru.syredex.android.common.notification.NotificationModel) this.authHolder.get();
    }

    public final ErrorReporter errorReporter() {
        return this.errorReporterProvider.get();
    }

    public final TaxesInteractor taxesInteractor() {
        return new TaxesInteractor(this.dispatchersProvider.get(), this.apiProvider.get(), this.databaseProvider.get(), this.taxesRepositoryProvider.get(), this.notificationHelperProvider.get());
    }

    /**
     * Wraps the shared toggles in a new request on each call. The second argument is always null
     * here.
     */
    public final FeatureToggleUseCase featureToggleUseCase() {
        FeatureToggles featureToggles = this.featureTogglesProvider.get();
        FeatureToggleRequest request = new FeatureToggleRequest(featureToggles, null);
        return new FeatureToggleUseCase(request);
    }

    /**
     * The constructor takes dispatchers before converter and preferences, which is not the order
     * the locals are read. savedCardsRepository below uses the same argument order.
     */
    public final PaymentMethodsRepository paymentMethodsRepository() {
        BackendApi api = this.apiProvider.get();
        Preferences preferences = this.preferencesProvider.get();
        Moshi jsonConverter = this.jsonConverterProvider.get();
        DispatcherProvider dispatcherSource = this.dispatchersProvider.get();
        return new PaymentMethodsRepository(api, dispatcherSource, jsonConverter, preferences);
    }

    public final SavedCardsRepository savedCardsRepository() {
        BackendApi api = this.apiProvider.get();
        Preferences preferences = this.preferencesProvider.get();
        Moshi jsonConverter = this.jsonConverterProvider.get();
        DispatcherProvider dispatcherSource = this.dispatchersProvider.get();
        return new SavedCardsRepository(api, dispatcherSource, jsonConverter, preferences);
    }

    public final PaymentInteractor paymentInteractor() {
        return new PaymentInteractor(this.apiProvider.get(), this.databaseProvider.get(), this.userControllerProvider.get(), this.resourceProviderProvider.get(), this.dispatchersProvider.get());
    }

    public final LogsInteractor logsInteractor() {
        LogDatabase database = this.logDatabaseProvider.get();
        UserController userController = this.userControllerProvider.get();
        DispatcherProvider dispatcherSource = this.dispatchersProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        App app = this.app;
        return new LogsInteractor(app, database, userController, dispatcherSource, errorReporter);
    }

    public final DocumentsRepository documentsRepository() {
        return new DocumentsRepository(this.apiProvider.get(), this.databaseProvider.get());
    }

    /**
     * The payment info use case and the payment methods repository are new on each call.
     */
    public final ru.syredex.android.prepay.revolution.paymethods.usecase.GetPayMethodsUseCase getPayMethodsUseCase() {
        BackendApi api = this.apiProvider.get();
        GetPaymentInfoUseCase getPaymentInfoUseCase = new GetPaymentInfoUseCase(api);
        PaymentMethodsRepository paymentMethodsRepository = paymentMethodsRepository();
        App app = this.app;
        return new ru.syredex.android.prepay.revolution.paymethods.usecase.GetPayMethodsUseCase(app, getPaymentInfoUseCase, paymentMethodsRepository);
    }

    public final FeatureDataInteractor featureDataInteractor() {
        return new FeatureDataInteractor(this.apiProvider.get(), this.featureDataLoaderProvider.get(), this.errorReporterProvider.get());
    }

    /**
     * Built from the user controller on each call. It is separate from the cached
     * notificationHelperProvider, which was built with the app provider.
     */
    public final NotificationHelperFactory notificationHelperFactory() {
        return new NotificationHelperFactory(this.userControllerProvider.get());
    }

    public final Moshi jsonConverter() {
        return this.jsonConverterProvider.get();
    }

    public final MoveToPaidTaxPresenter moveToPaidTaxPresenter() {
        return new MoveToPaidTaxPresenter(this.apiProvider.get(), this.databaseProvider.get(), this.eventTrackerProvider.get(), this.taxSyncModelProvider.get(), this.appStringsProvider.get(), this.dispatchersProvider.get());
    }

    public final Analytics navigator() {
        return this.navigatorProvider.get();
    }

    public final ru.syredex.android.common.notification.NotificationsInteractor notificationsInteractor() {
        return new ru.syredex.android.common.notification.NotificationsInteractor(this.apiProvider.get(), this.eventTrackerProvider.get());
    }

    /**
     * The heaviest accessor. Besides the shared sync models, storage and parser, it creates a new
     * documents interactor and network factory on every call.
     */
    public final ru.syredex.android.uin.UinRepository uinRepository() {
        BackendApi api = this.apiProvider.get();
        Database database = this.databaseProvider.get();
        TaxSyncModel taxSyncModel = this.taxSyncModelProvider.get();
        FineSyncModel fineSyncModel = this.fineSyncModelProvider.get();
        WidgetSyncModel taxesRepository = this.taxesRepositoryProvider.get();
        DispatcherProvider dispatcherSource = this.dispatchersProvider.get();
        DocumentsInteractor documentsInteractor = documentsInteractor();
        ru.syredex.android.uin.UinParser uinParser = this.uinParserProvider.get();
        ErrorReporter errorReporter = this.errorReporterProvider.get();
        NetworkFactory networkFactory = networkFactory();
        UinSource uinSource = this.uinStorageProvider.get();
        App app = this.app;
        return new ru.syredex.android.uin.UinRepository(app, api, database, taxSyncModel, fineSyncModel, taxesRepository, dispatcherSource, documentsInteractor, uinParser, errorReporter, networkFactory, uinSource);
    }

    public final Preferences preferences() {
        return this.preferencesProvider.get();
    }

    public final FinesRefresher finesRefresher() {
        return new FinesRefresher(this.apiProvider.get(), this.databaseProvider.get(), this.taxSyncModelProvider.get(), this.taxesRepositoryProvider.get(), this.fineSyncModelProvider.get());
    }

    /**
     * The presenter SplashActivity shows (App.instance.splashPresenter), built as
     * SplashPresenterFactory builds it for SplashFragment but without the MainActivity hook. New on
     * each call; Moxy keeps the one it got for the life of the screen.
     */
    public final SplashPresenter getSplashPresenter() {
        DispatcherProvider dispatchers = this.dispatchersProvider.get();
        NotificationHelper notificationHelper = this.notificationHelperProvider.get();
        return new SplashPresenter(dispatchers, this.app, this.servicesRepositoryProvider.get(), notificationHelper, this.featureTogglesProvider.get(),
                preferencesStore(), this.eventTrackerProvider.get(), this.analyticsProvider.get(), this.errorReporterProvider.get(),
                new ContentRepository(this.apiProvider.get(), this.featureDataLoaderProvider.get(), this.errorReporterProvider.get()),
                this.resourceFormatterProvider.get(), this.appInitializerProvider.get(), this.navigatorProvider.get(), new AppNotificationSetup(notificationHelper, this.app),
                this.ecRepositoryProvider.get(), this.backupTransferManagerProvider.get());
    }

    /**
     * The app's preferences under the name App.kt and common/app read them by.
     */
    public final Preferences preferencesStore() {
        return this.preferencesProvider.get();
    }
}
