/*
 * Supplies the dependency graph's factories as small Provider classes that share one base. Each
 * factory keeps the objects the graph passed in, in the graph's order. On get, it reads the ones
 * it needs by slot through d, which calls get on that slot's provider, and then constructs its
 * object. The factories that take no arguments expose one shared factory instance through an
 * InstanceHolder. A few take the application from App.appComponent instead of a slot, so that
 * field must be set before their first get.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;

import androidx.room.Room;

import com.squareup.moshi.Moshi;

import java.util.concurrent.TimeUnit;

import coil3.ImageLoader;
import coil3.network.okhttp.OkHttpNetworkFetcher;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import ru.syredex.android.common.app.App;
import ru.syredex.android.common.app.info.AppInfoProviderImpl;
import ru.syredex.android.common.database.Database;
import ru.syredex.android.common.database.LogDatabase;
import ru.syredex.android.common.database.migrations.Migration1To2;
import ru.syredex.android.common.network.interceptors.LoggingInterceptor;
import ru.syredex.android.common.notification.DeepLinkHandler;
import ru.syredex.android.common.notification.NotificationModel;
import ru.syredex.android.common.notification.NotificationProcessor;
import ru.syredex.android.common.notification.NotificationRepository;
import ru.syredex.android.common.notification.PushNotifier;
import ru.syredex.android.common.test.TestHelper;
import ru.syredex.android.flutter.FlutterService;
import ru.syredex.android.payment.PaymentTypesModel;

/**
 * The object graph's factories (AppComponent2) that stood nowhere under the names the graph calls
 * them by. Each takes what the graph passes, in the graph's order (providers, and the odd module
 * or switch index), and builds its class from the providers' values on every get; the graph wraps
 * most of them in DoubleCheck. The factories that stand under other names are used directly
 * (UserControllerProvider, TestHelperProvider, AppComponentFactory, ServicesProvider2, ...).
 */
public final class GraphFactories {
    /**
     * Private, so the class only groups the nested factories and is never instantiated.
     */
    private GraphFactories() {
    }

    /** Holds what the graph passed; d(i) reads the i-th one, which must be a provider. */
    abstract static class Base implements Provider {
        /**
         * The slots in the order the graph passed them; the varargs array is stored as given.
         */
        private final Object[] deps;

        /**
         * The factories without their own constructor reach this with no arguments and so hold an
         * empty array. They must not call d or raw.
         */
        Base(Object... deps) {
            this.deps = deps;
        }

        /**
         * Casts slot i to Provider and calls get on every call. It yields a fresh object from a
         * plain factory, or the same object each time from a caching wrapper. An index past the
         * slots throws ArrayIndexOutOfBoundsException; a slot that is not a Provider throws
         * ClassCastException.
         */
        final Object d(int i) {
            return ((Provider) deps[i]).get();
        }

        /**
         * Returns slot i as passed, without calling get, for a slot that holds something other
         * than a provider.
         */
        final Object raw(int i) {
            return deps[i];
        }
    }

    // --- app-wide basics ---

    /** The app's Moshi, with the adapters FeedAdapterProvider registers. */
    public static final class JsonConverterFactory extends Base {
        /**
         * Takes nothing from its slots. Each get builds a new FeedAdapterProvider and returns what
         * that provider's get yields.
         */
        public JsonConverterFactory(Object... deps) { super(deps); }
        @Override public Object get() { return new FeedAdapterProvider().get(); }
    }

    public static final class PreferencesFactory extends Base {
        public PreferencesFactory(Object... deps) { super(deps); }
        /**
         * Preferences over the context in slot 0.
         */
        @Override public Object get() { return new Preferences((Context) d(0)); }
    }

    /** The app database, "syredex.db" (the name AppLogExporter copies). */
    public static final class DatabaseFactory extends Base {
        public DatabaseFactory(Object... deps) { super(deps); }
        /**
         * Slot 1 holds the context and slot 2 the Moshi.
         */
        @Override public Object get() {
            // EntityJson receives the Moshi before the database is built. d(2) is read again for
            // the migration, so both uses share one instance only when the slot's provider returns
            // the same object each time.
            EntityJson.INSTANCE.setMoshi((Moshi) d(2));
            // The database file is named here. Migration1To2 is registered with its own new
            // PreferenceStore2 over the same context and with the slot-2 Moshi.
            return Room.databaseBuilder((Context) d(1), Database.class, "syredex.db")
                    .addMigrations(new Migration1To2(new PreferenceStore2((Context) d(1)), (Moshi) d(2)))
                    .build();
        }
    }

    public static final class ErrorReporterFactory extends Base {
        /**
         * Needs no slots, so one stateless factory is kept in InstanceHolder; each get still makes
         * a new ErrorReporter.
         */
        @Override public Object get() { return new ErrorReporter(); }
        public static final class InstanceHolder {
            public static final ErrorReporterFactory INSTANCE = new ErrorReporterFactory();
        }
    }

    public static final class AnalyticsFactory extends Base {
        /**
         * Same pattern as ErrorReporterFactory: one shared factory, a new Analytics2 on each get.
         */
        @Override public Object get() { return new Analytics2(); }
        public static final class InstanceHolder {
            public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();
        }
    }

    public static final class InstallReferrerFetcherFactory extends Base {
        public InstallReferrerFetcherFactory(Object... deps) { super(deps); }
        /**
         * The context is in slot 0 and the ReferrerClientSource in slot 1.
         */
        @Override public Object get() { return new ReferrerFetcher((Context) d(0), (ReferrerClientSource) d(1)); }
    }

    public static final class SettingsFactory extends Base {
        public SettingsFactory(Object... deps) { super(deps); }
        /**
         * Yields a CoroutineScopeProvider built on the DispatcherProvider in slot 1.
         */
        @Override public Object get() { return new CoroutineScopeProvider((DispatcherProvider) d(1)); }
    }

    public static final class FeatureTogglesFactory extends Base {
        public FeatureTogglesFactory(Object... deps) { super(deps); }
        /**
         * The DispatcherProvider is in slot 0 and the Preferences in slot 1.
         */
        @Override public Object get() { return new FeatureToggles((DispatcherProvider) d(0), (Preferences) d(1)); }
    }

    /** kind 1: the app's strings (ResourceFormatter). */
    public static final class SwitchingProviderFactory extends Base {
        public SwitchingProviderFactory(Object... deps) { super(deps); }
        /**
         * Builds ResourceStringProvider over the slot-0 context; the two factories below build the
         * same class over App.appComponent.app instead.
         */
        @Override public Object get() {
            return new ResourceStringProvider((Context) d(0));
        }
    }

    public static final class ResourceProviderFactory extends Base {
        public ResourceProviderFactory(Object... deps) { super(deps); }
        /**
         * Takes its context from App.appComponent.app rather than a slot, so App.appComponent must
         * be set before the first get.
         */
        @Override public Object get() { return new ResourceStringProvider(App.appComponent.app); }
    }

    public static final class ResourcesFactory extends Base {
        public ResourcesFactory(Object... deps) { super(deps); }
        /**
         * Returns getResources of the context in slot 1.
         */
        @Override public Object get() { return ((Context) d(1)).getResources(); }
    }

    public static final class ResourceFormatterFactory extends Base {
        public ResourceFormatterFactory(Object... deps) { super(deps); }
        /**
         * Same construction as ResourceProviderFactory. Each get of either factory makes a
         * separate ResourceStringProvider unless the graph caches it.
         */
        @Override public Object get() { return new ResourceStringProvider(App.appComponent.app); }
    }

    /**
     * A factory with no slots, shared through InstanceHolder; each get makes a new EventKeyStore,
     * so the once-per-key store is shared only if the graph caches this factory.
     */
    public static final class TimeSourceFactory extends Base {
        /** The graph's "time source": EventTracker's once-per-key event store. */
        @Override public Object get() { return new EventKeyStore(); }
        public static final class InstanceHolder {
            public static final TimeSourceFactory INSTANCE = new TimeSourceFactory();
        }
    }

    public static final class NetworkStateMonitorFactory extends Base {
        public NetworkStateMonitorFactory(Object... deps) { super(deps); }
        /**
         * The context is in slot 0 and the scope provider in slot 1.
         */
        @Override public Object get() { return new NetworkStateMonitor((Context) d(0), (CoroutineScopeProvider) d(1)); }
    }

    public static final class AppInfoFactory extends Base {
        public AppInfoFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Four slots in constructor order: context, dispatchers, resource provider and the
            // NetworkStateMonitor, which the factory above builds.
            return new AppInfoProviderImpl((Context) d(0), (DispatcherProvider) d(1), (ResourceProvider) d(2), (NetworkStateMonitor) d(3));
        }
    }

    // --- network ---

    public static final class SharedStateFactory extends Base {
        /**
         * Takes no slots and builds a new RequestSigner on each get; unlike the other factories
         * without slots, it has no InstanceHolder.
         */
        @Override public Object get() { return new RequestSigner(); }
    }

    public static final class RequestIdInterceptorFactory extends Base {
        public RequestIdInterceptorFactory(Object... deps) { super(deps); }
        /**
         * The RequestSigner comes from slot 1.
         */
        @Override public Object get() { return new RequestIdInterceptor((RequestSigner) d(1)); }
    }

    /** The network log interceptor (what the graph keeps as logStoreSource). */
    public static final class LogStoreSource extends Base {
        public LogStoreSource(Object... deps) { super(deps); }
        /**
         * The log database, the Moshi and the scope provider come from slots 0, 1 and 2.
         */
        @Override public Object get() { return new LoggingInterceptor((LogDatabase) d(0), (Moshi) d(1), (CoroutineScopeProvider) d(2)); }
    }

    /**
     * The one OkHttp client: the session headers, the API envelope / test-host handling and the
     * network log, in that order.
     */
    public static final class NetworkFactory extends Base {
        public NetworkFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // OkHttp runs application interceptors in the order added. The slot-1 interceptor sees
            // each request first and each response last. Reordering the slots changes what the
            // later interceptors see, for example whether the log records headers that an earlier
            // interceptor added.
            return new OkHttpClient.Builder()
                    .addInterceptor((okhttp3.Interceptor) d(1))
                    .addInterceptor((okhttp3.Interceptor) d(2))
                    .addInterceptor((okhttp3.Interceptor) d(3))
                    .build();
        }
    }

    /** The backend's Retrofit, at BASE_URL or the test server TestHelper names. */
    public static final class RetrofitFactory extends Base {
        public RetrofitFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // The base URL comes from ResponseStatusInterceptor.apiBaseUrl given the TestHelper in
            // slot 3; the client is slot 1 and the Moshi slot 2. Retrofit asks call adapter
            // factories in the order added, so ResultCallAdapterFactory handles any return type it
            // accepts before RxJava2 is asked. Converters work the same way:
            // ScalarsConverterFactory takes String and primitive bodies, and Moshi handles the
            // rest.
            return new Retrofit.Builder()
                    .baseUrl(ResponseStatusInterceptor.apiBaseUrl((TestHelper) d(3)))
                    .client((OkHttpClient) d(1))
                    .addCallAdapterFactory(new ResultCallAdapterFactory<>(new ResultFactory()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(MoshiConverterFactory.create((Moshi) d(2)))
                    .build();
        }
    }

    /** One of the backend's Retrofit interfaces (BackendApi, RecurringPaymentApi) on the shared Retrofit. */
    public static final class ApiFactory extends Base {
        /**
         * The Retrofit interface class to create. It is passed ahead of the varargs so that it is
         * never taken for a slot.
         */
        private final Class<?> api;

        public ApiFactory(Class<?> api, Object... deps) { super(deps); this.api = api; }
        /**
         * Retrofit.create makes a new proxy for the interface on each get; the Retrofit comes from
         * slot 0.
         */
        @Override public Object get() { return ((Retrofit) d(0)).create(api); }
    }

    /** Coil's loader, fetching through the image client (HttpCacheProvider). */
    public static final class ImageLoaderFactory extends Base {
        public ImageLoaderFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // The OkHttp client comes from slot 1.
            OkHttpClient client = (OkHttpClient) d(1);
            // Uses App.appComponent.app as the loader's context, so App.appComponent must be set
            // first. The fetcher is registered for coil3.Uri, whose KClass is obtained through
            // JvmClassMappingKt because Java has no ::class.
            return new ImageLoader.Builder(App.appComponent.app)
                    .components(new coil3.ComponentRegistry.Builder().add(OkHttpNetworkFetcher.factory(client), kotlin.jvm.JvmClassMappingKt.getKotlinClass(coil3.Uri.class)).build())
                    .build();
        }
    }

    // --- session, profile, notifications ---

    /** The token sender's error handling: the ErrorReporter itself (TokenRepository reports through it). */
    public static final class ErrorHandlerHolder extends Base {
        public ErrorHandlerHolder(Object... deps) { super(deps); }
        /**
         * Returns slot 0's object itself rather than building one. This holder and that provider
         * give the same instance exactly when the provider does.
         */
        @Override public Object get() { return d(0); }
    }

    public static final class TokenRepositoryFactory extends Base {
        public TokenRepositoryFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Eight slots in constructor order: context, API, user controller, error reporter,
            // preferences, event tracker, formatter and dispatchers.
            return new TokenRepository((Context) d(0), (BackendApi) d(1), (UserController) d(2), (ErrorReporter) d(3), (Preferences) d(4), (EventTracker) d(5), (ResourceFormatter) d(6), (DispatcherProvider) d(7));
        }
    }

    /** The notification tracking model (what the graph keeps as authHolder). */
    public static final class AuthHolder extends Base {
        public AuthHolder(Object... deps) { super(deps); }
        /**
         * Yields a NotificationModel over the API in slot 0 and the event tracker in slot 1.
         */
        @Override public Object get() { return new NotificationModel((BackendApi) d(0), (EventTracker) d(1)); }
    }

    public static final class NewUserCallerFactory extends Base {
        public NewUserCallerFactory(Object... deps) { super(deps); }
        /**
         * A NewUserCaller over the API in slot 0; ProfileRepositoryFactory and
         * DeviceRegistrationFactory take one as an argument.
         */
        @Override public Object get() { return new NewUserCaller((BackendApi) d(0)); }
    }

    public static final class ProfileRepositoryFactory extends Base {
        public ProfileRepositoryFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Five slots: API, database, profile store, user controller and new-user caller.
            return new ProfileRepository2((BackendApi) d(0), (Database) d(1), (ProfileStore) d(2), (UserController) d(3), (NewUserCaller) d(4));
        }
    }

    public static final class DeviceTokenFactory extends Base {
        public DeviceTokenFactory(Object... deps) { super(deps); }
        /**
         * Yields a CameraPermission over the slot-0 context; the push handler below takes it as
         * its third argument.
         */
        @Override public Object get() { return new CameraPermission((Context) d(0)); }
    }

    /** The push / deep link handler (common.notification.DeepLinkHandler). */
    public static final class PushMessageHandlerFactory extends Base {
        public PushMessageHandlerFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Seven slots, with the navigation Analytics first and Analytics2 second. Swapping
            // them still compiles, because every slot is an Object, and fails only at get with a
            // ClassCastException.
            return new DeepLinkHandler((Analytics) d(0), (Analytics2) d(1), (CameraPermission) d(2), (ResourceFormatter) d(3), (ErrorReporter) d(4), (IScreenDependencies) d(5), (TestHelper) d(6));
        }
    }

    public static final class NotificationProcessorFactory extends Base {
        public NotificationProcessorFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Ten slots in constructor order, from the scope provider in slot 0 to the
            // TaxSyncModel in slot 9.
            return new NotificationProcessor((CoroutineScopeProvider) d(0), (Context) d(1), (PushNotifier) d(2), (NotificationModel) d(3), (LogDatabase) d(4), (ProfileRepository2) d(5), (FineOrderCaches) d(6), (Preferences) d(7), (ru.syredex.android.common.notification.DeepLinkHandler) d(8), (TaxSyncModel) d(9));
        }
    }

    public static final class NotificationRepositoryFactory extends Base {
        public NotificationRepositoryFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Seven slots, from the SuspendPipeline in slot 0, which TransportCardsFactory builds,
            // to the TaxSyncModel in slot 6.
            return new NotificationRepository((SuspendPipeline) d(0), (ReceiptLoader) d(1), (BackendApi) d(2), (ResourceProvider) d(3), (Database) d(4), (ProfileRepository2) d(5), (TaxSyncModel) d(6));
        }
    }

    /** kind 0: NotificationHelper on the app context. */
    public static final class NotificationHelperFactory extends Base {
        public NotificationHelperFactory(Object... deps) { super(deps); }
        /**
         * Reads the context from slot 1, whereas FileUploaderFactory builds the same class from
         * slot 0.
         */
        @Override public Object get() { return new NotificationHelper((Context) d(1)); }
    }

    // --- navigation ---

    /** The navigation facade (core2's Analytics), which opens every screen through NavigationHolder. */
    public static final class NavigatorFactory extends Base {
        public NavigatorFactory(Object... deps) { super(deps); }
        /**
         * Needs no slots; each get returns a new Analytics.
         */
        @Override public Object get() { return new Analytics(); }
    }

    // --- payments, taxes, fines, roads ---

    /** The tax sync's tax loader (TaxSyncModel's second input). */
    public static final class BankCardsFactory extends Base {
        public BankCardsFactory(Object... deps) { super(deps); }
        /**
         * Yields a TaxLoader over the database in slot 0 and the error reporter in slot 1.
         */
        @Override public Object get() { return new TaxLoader((Database) d(0), (ErrorReporter) d(1)); }
    }

    public static final class PaymentTypesModelFactory extends Base {
        public PaymentTypesModelFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Six slots: API, preferences, Moshi, resource provider, dispatchers and scope
            // provider.
            return new PaymentTypesModel((BackendApi) d(0), (Preferences) d(1), (Moshi) d(2), (ResourceProvider) d(3), (DispatcherProvider) d(4), (CoroutineScopeProvider) d(5));
        }
    }

    public static final class WidgetRepositoryFactory extends Base {
        public WidgetRepositoryFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Four slots: the widgets-by-screen use case, database, Moshi and dispatchers.
            return new WidgetRepository((WidgetsByScreenUseCase) d(0), (Database) d(1), (Moshi) d(2), (DispatcherProvider) d(3));
        }
    }

    public static final class AppEventBusFactory extends Base {
        /**
         * Each get makes a new AppEventBus, so events reach every listener through one bus only if
         * the graph caches this factory.
         */
        @Override public Object get() { return new AppEventBus(); }
        public static final class InstanceHolder {
            public static final AppEventBusFactory INSTANCE = new AppEventBusFactory();
        }
    }

    public static final class DeviceRegistrationFactory extends Base {
        public DeviceRegistrationFactory(Object... deps) { super(deps); }
        /**
         * The user controller is in slot 0 and the new-user caller in slot 1.
         */
        @Override public Object get() { return new DeviceRegistration((UserController) d(0), (NewUserCaller) d(1)); }
    }

    /** The tax storage the tax sync model takes (the graph's three-provider bundle). */
    public static final class TaxStorageFactory extends Base {
        public TaxStorageFactory(Object... deps) { super(deps); }
        /**
         * Database, preferences and dispatchers come from slots 0 to 2.
         */
        @Override public Object get() { return new TaxStorage((Database) d(0), (Preferences) d(1), (DispatcherProvider) d(2)); }
    }

    public static final class TaxSyncModelFactory extends Base {
        public TaxSyncModelFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Seventeen slots, 0 to 16, in constructor order. Adding or moving a constructor
            // parameter means shifting every later index here and in what the graph passes.
            return new TaxSyncModel((Context) d(0), (TaxLoader) d(1), (PaymentTypesModel) d(2), (Database) d(3), (BackendApi) d(4), (Preferences) d(5),
                    (ContextOffersRepository) d(6), (WidgetRepository) d(7), (AppEventBus) d(8), (ProfileRepository2) d(9), (RoadCacheRefresher) d(10),
                    (ErrorReporter) d(11), (Preloader) d(12), (TaxStorage) d(13), (EventTracker) d(14), (DispatcherProvider) d(15), (CoroutineScopeProvider) d(16));
        }
    }

    public static final class AppStateHolderFactory extends Base {
        /**
         * Like AppEventBusFactory: one shared factory, a new AppStateHolder on each get.
         */
        @Override public Object get() { return new AppStateHolder(); }
        public static final class InstanceHolder {
            public static final AppStateHolderFactory INSTANCE = new AppStateHolderFactory();
        }
    }

    public static final class FineDocumentsFactory extends Base {
        public FineDocumentsFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Yields a FineSyncRepository over the database, API, event tracker and formatter in
            // slots 0 to 3.
            return new FineSyncRepository((Database) d(0), (BackendApi) d(1), (EventTracker) d(2), (ResourceFormatter) d(3));
        }
    }

    public static final class FineSyncModelFactory extends Base {
        public FineSyncModelFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Fourteen slots, 0 to 13, running from the payment types model to the Preloader.
            return new FineSyncModel((PaymentTypesModel) d(0), (EventTracker) d(1), (Database) d(2), (FineOrderCaches) d(3), (ProfileRepository2) d(4),
                    (FineSyncRepository) d(5), (Preferences) d(6), (FinesCacheCleaner) d(7), (OfferSource) d(8), (CoroutineScopeProvider) d(9), (FeatureToggles) d(10),
                    (ErrorReporter) d(11), (DispatcherProvider) d(12), (Preloader) d(13));
        }
    }

    public static final class UinStorageFactory extends Base {
        public UinStorageFactory(Object... deps) { super(deps); }
        /**
         * Yields a QrAnalyticsImpl over the database in slot 0 and the event tracker in slot 1.
         */
        @Override public Object get() { return new ru.syredex.android.uin.qr.QrAnalyticsImpl((Database) d(0), (EventTracker) d(1)); }
    }

    public static final class UinParserFactory extends Base {
        public UinParserFactory(Object... deps) { super(deps); }
        /** The UIN barcode parser (ru.syredex.android.uin.UinRepository) over the UIN storage. */
        @Override public Object get() { return new ru.syredex.android.uin.UinRepository((DispatcherProvider) d(0), (ResultCallback3) d(1)); }
    }

    public static final class OrganizationDeleterFactory extends Base {
        public OrganizationDeleterFactory(Object... deps) { super(deps); }
        /**
         * The event tracker is in slot 0.
         */
        @Override public Object get() { return new OrganizationDeleter((EventTracker) d(0)); }
    }

    public static final class FeatureDataLoaderFactory extends Base {
        public FeatureDataLoaderFactory(Object... deps) { super(deps); }
        /**
         * Reads the API from slot 1.
         */
        @Override public Object get() { return new FeatureDataLoader((BackendApi) d(1)); }
    }

    public static final class RoadDaoFactory extends Base {
        public RoadDaoFactory(Object... deps) { super(deps); }
        /**
         * Wraps the slot-0 database in a DatabaseHolder, which RoadSyncModelFactory takes as its
         * fourth argument.
         */
        @Override public Object get() { return new DatabaseHolder((Database) d(0)); }
    }

    public static final class RoadSyncModelFactory extends Base {
        public RoadSyncModelFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Six slots: database, API, preferences, DatabaseHolder, dispatchers and scope
            // provider.
            return new RoadSyncModel((Database) d(0), (BackendApi) d(1), (Preferences) d(2), (DatabaseHolder) d(3), (DispatcherProvider) d(4), (CoroutineScopeProvider) d(5));
        }
    }

    /**
     * The context is in slot 0.
     */
    public static final class FileUploaderFactory extends Base {
        public FileUploaderFactory(Object... deps) { super(deps); }
        /** The download notifications (NotificationHelper is the UriListener the saver tells). */
        @Override public Object get() { return new NotificationHelper((Context) d(0)); }
    }

    public static final class TransportCardsFactory extends Base {
        public TransportCardsFactory(Object... deps) { super(deps); }
        @Override public Object get() {
            // Four slots: API, feature toggles, event tracker and formatter.
            return new SuspendPipeline((BackendApi) d(0), (FeatureToggles) d(1), (EventTracker) d(2), (ResourceFormatter) d(3));
        }
    }

    /** kind 0: the app context the startup sync takes (its "sync factory" slot). */
    public static final class ContextFactory extends Base {
        public ContextFactory(Object... deps) { super(deps); }
        /**
         * Casts slot 1 and returns that context itself; nothing is built.
         */
        @Override public Object get() { return (Context) d(1); }
    }

    public static final class BackupStorageFactory extends Base {
        public BackupStorageFactory(Object... deps) { super(deps); }
        /**
         * A TransferPreferences over the slot-0 context.
         */
        @Override public Object get() { return new TransferPreferences((Context) d(0)); }
    }

    // --- flutter ---

    public static final class FlutterStorageFactory extends Base {
        public FlutterStorageFactory(Object... deps) { super(deps); }
        /**
         * A StartupConfigLoader over the context, API and dispatchers in slots 0 to 2.
         */
        @Override public Object get() { return new StartupConfigLoader((Context) d(0), (BackendApi) d(1), (DispatcherProvider) d(2)); }
    }

    public static final class FlutterServiceFactory extends Base {
        public FlutterServiceFactory(Object... deps) { super(deps); }
        /**
         * Five slots in constructor order: context, Dependencies, the FlutterBridge, the
         * navigation Analytics and the scope provider.
         */
        @Override public Object get() {
            return new FlutterService((Context) d(0), (Dependencies) d(1), (FlutterBridge) d(2), (Analytics) d(3), (CoroutineScopeProvider) d(4));
        }
    }
}
