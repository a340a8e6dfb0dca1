/*
 * Hand-wired object graph for a camera pipeline. Each service is built on demand by a
 * ServiceProvider, whose numeric id selects one branch of the switch in its get, and each provider
 * is wrapped with SingletonProvider.of. Services reach their dependencies by calling get on the
 * locator's providers and on three ProviderHolder slots, which are created empty and filled later
 * in the constructor. The PipelineFactory from id 0 sits at the top and pulls in most other
 * services. Cases 7 and 9 receive the scope holder itself rather than its value, which keeps the
 * graph free of get cycles.
 */
package unnamed;

import android.hardware.camera2.CameraCharacteristics;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ChildJob;

public final class ServiceLocator {

    public final ServiceConfig config;

    /**
     * Supplies the PipelineFactory from case 0; calling get on it indirectly builds every service
     * that factory takes.
     */
    public final Provider2<PipelineFactory> pipelineProvider;
    /**
     * Case 1 supplies the descriptor that the DataSource from case 2 returns for options.name.
     */
    public final Provider2<CharacteristicsReader> cameraSessionProvider;
    public final Provider2<DataSource> previewPipelineProvider;
    /**
     * Filled with case 7, a PreviewSessionController. Cases 0, 6, 8 and 9 read its value through
     * get and cast it.
     */
    public final ProviderHolder dispatcherHolder;
    /**
     * Filled with case 8, the ProcessingPipeline. Case 0 reads its value, while cases 7 and 9 keep
     * the holder itself.
     */
    public final ProviderHolder scopeHolder;
    /**
     * Filled with case 3, a CaptureRequestHandler. Cases 0, 12, 15 and 16 cast its value to
     * RecordStore, and case 0 also casts it to ResettableItem, so that class must implement both.
     */
    public final ProviderHolder uiStateHolder;
    public final Provider2<SessionStore> sessionStoreProvider;
    public final Provider2<SubscriptionHub> repositoryProvider;
    public final Provider2<CameraClock> clockProvider;
    /**
     * Case 6 supplies a DatabaseCacheTracker, which is also placed second in the list from case 5.
     */
    public final Provider2<DatabaseCacheTracker> listenerProvider;
    /**
     * Case 5 supplies the full capture listener list that is passed to the CaptureRequestHandler
     * of case 3.
     */
    public final Provider2<List<StreamRequest.CaptureListener>> itemsProvider;
    /**
     * Case 4 supplies the DefaultCaptureListener that cases 3, 5 and 16 obtain through this
     * provider.
     */
    public final Provider2<DefaultCaptureListener> httpClientProvider;
    public final Provider2<CoroutineRunner3> sensorProvider;
    /**
     * Case 14 supplies the coroutine scope handed to cases 0, 12 and 15.
     */
    public final Provider2<GraphCoroutineScope> cacheProvider;
    public final Provider2<ScopedController> viewModelProvider;
    public final Provider2<AnalyzerPool> analyzerProvider;
    public final Provider2<TimerHelper> timerProvider;
    public final Provider2<StorageAccess> storageProvider;

    /**
     * ServiceProvider.get reads the locator's fields when it runs, not when the provider is
     * created. Any get must therefore wait until every field below is assigned; otherwise it calls
     * get on a null field.
     */
    public ServiceLocator(ServiceModule module, ServiceConfig config) {
        this.config = config;
        this.previewPipelineProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 2));
        this.cameraSessionProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 1));
        this.httpClientProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 4));
        // The three holders exist before any provider refers to them and are filled by the set
        // calls below, so a service can receive a holder whose value is resolved only later.
        this.uiStateHolder = new ProviderHolder();
        this.dispatcherHolder = new ProviderHolder();
        this.scopeHolder = new ProviderHolder();
        this.sessionStoreProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 9));
        ProviderHolder.set(this.scopeHolder, SingletonProvider.of(new ServiceProvider<>(module, this, 8)));
        ProviderHolder.set(this.dispatcherHolder, SingletonProvider.of(new ServiceProvider<>(module, this, 7)));
        this.repositoryProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 10));
        this.clockProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 11));
        this.listenerProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 6));
        this.itemsProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 5));
        ProviderHolder.set(this.uiStateHolder, SingletonProvider.of(new ServiceProvider<>(module, this, 3)));
        this.sensorProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 13));
        this.cacheProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 14));
        this.viewModelProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 12));
        this.analyzerProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 15));
        this.timerProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 17));
        this.storageProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 16));
        this.pipelineProvider = SingletonProvider.of(new ServiceProvider<>(module, this, 0));
    }

    /**
     * A single provider class for every service: the id fixed at construction picks the switch
     * branch that get runs.
     */
    public static final class ServiceProvider<T> implements Provider2<T> {

        public final ServiceModule module;
        public final ServiceLocator locator;
        /**
         * Valid ids are 0 to 17. Any other id passes construction and fails only when get runs.
         */
        public final int id;

        public ServiceProvider(ServiceModule module, ServiceLocator locator, int id) {
            this.module = module;
            this.locator = locator;
            this.id = id;
        }

        @Override
        @SuppressWarnings("unchecked")
        public final T get() {
            ServiceModule module = this.module;
            ServiceLocator locator = this.locator;

            Object result;
            switch (this.id) {
                case 0: {
                    CameraGraphSpec.ConfigOptions options = locator.config.options;
                    // Options go to ProvidesNullCheck.checkProvidesResult before use, as in each
                    // other case that reads config.options.
                    ProvidesNullCheck.checkProvidesResult(options);
                    // The uiStateHolder value is passed twice, once as RecordStore and once as
                    // ResettableItem, and the scope holder's value must be a ProcessingPipeline.
                    result = new PipelineFactory(
                            options, locator.cameraSessionProvider.get(), (RecordStore) locator.uiStateHolder.get(),
                            (ResettableItem) locator.uiStateHolder.get(), (PreviewSessionController) locator.dispatcherHolder.get(), locator.sessionStoreProvider.get(),
                            (ProcessingPipeline) locator.scopeHolder.get(), locator.listenerProvider.get(),
                            locator.repositoryProvider.get(), module.retryPolicy.get(), locator.config.source, locator.viewModelProvider.get(), locator.analyzerProvider.get(),
                            locator.sensorProvider.get(), locator.cacheProvider.get(), locator.storageProvider.get());
                    break;
                }
                case 1: {
                    CameraGraphSpec.ConfigOptions options = locator.config.options;
                    ProvidesNullCheck.checkProvidesResult(options);
                    // Resolving this requires case 2, so the DataSource is obtained first and then
                    // asked for the descriptor named in the options.
                    result = locator.previewPipelineProvider.get().getDescriptor(options.name);
                    break;
                }
                case 2: {
                    DataSourceFactory sources = module.dataSourceFactory.get();
                    ProvidesNullCheck.checkProvidesResult(locator.config.options);
                    module.pipelineEnvironment.get();
                    // Uses the factory's default source, which goes to checkProvidesResult before
                    // it is returned.
                    DataSource defaultSource = sources.getDefault();
                    ProvidesNullCheck.checkProvidesResult(defaultSource);
                    result = defaultSource;
                    break;
                }

                case 3: {
                    CameraThreads cameraThreads = module.cameraThreads.get();
                    ConfigSource source = locator.config.source;
                    CameraGraphSpec.ConfigOptions options = locator.config.options;
                    ProvidesNullCheck.checkProvidesResult(options);
                    // Built from the camera threads, the config source and options, the case 4
                    // listener, the case 5 list and the module's analyzer set.
                    result = new CaptureRequestHandler(
                            cameraThreads, source, options,
                            locator.httpClientProvider.get(), locator.itemsProvider.get(), module.analyzerSet.get());
                    break;
                }
                case 4:
                    result = new DefaultCaptureListener();
                    break;
                case 5: {
                    CameraGraphSpec.ConfigOptions options = locator.config.options;
                    ProvidesNullCheck.checkProvidesResult(options);
                    DefaultCaptureListener defaultListener = locator.httpClientProvider.get();
                    DatabaseCacheTracker tracker = locator.listenerProvider.get();
                    // The order is fixed: the default listener, then the tracker, then
                    // options.listeners. For example, two configured listeners a and b give
                    // [default, tracker, a, b].
                    ArrayList list = ListUtils.arrayListOf(new StreamRequest.CaptureListener[]{defaultListener});
                    list.add(tracker);
                    list.addAll(options.listeners);
                    result = list;
                    break;
                }
                case 6: {
                    PreviewSessionController controller = (PreviewSessionController) locator.dispatcherHolder.get();
                    // Needs the PreviewSessionController of case 7 and the SubscriptionHub of case
                    // 10; the reader comes from case 1.
                    SubscriptionHub hub = locator.repositoryProvider.get();
                    CharacteristicsReader reader = locator.cameraSessionProvider.get();
                    locator.clockProvider.get();
                    // The timestamp source is read but its value is not used.
                    CameraCharacteristics.Key<Integer> key = CameraCharacteristics.SENSOR_INFO_TIMESTAMP_SOURCE;
                    Integer timestampSource = reader.readCharacteristic(key);
                    if (timestampSource != null) {
                        timestampSource.intValue();
                    }
                    result = new DatabaseCacheTracker(controller, hub);
                    break;
                }
                case 7: {
                    Object controllerCompanion = PreviewSessionController.Companion;
                    CharacteristicsReader reader = locator.cameraSessionProvider.get();
                    CameraGraphSpec.ConfigOptions options = locator.config.options;
                    ProvidesNullCheck.checkProvidesResult(options);
                    module.cameraThreads.get();
                    // Receives scopeHolder itself, not its value. Case 8 calls
                    // dispatcherHolder.get(), so if this branch called scopeHolder.get(), building
                    // the pipeline would require case 7, which would in turn require case 8 again.
                    result = new PreviewSessionController(
                            reader, options, new ControllerState(), locator.scopeHolder);
                    break;
                }
                case 8: {
                    ConfigSource source = locator.config.source;
                    CameraGraphSpec.ConfigOptions options = locator.config.options;
                    ProvidesNullCheck.checkProvidesResult(options);
                    DataSource dataSource = locator.previewPipelineProvider.get();
                    PipelineEnvironment environment = module.pipelineEnvironment.get();
                    CaptureRequestHandler handler = (CaptureRequestHandler) locator.uiStateHolder.get();
                    SessionController controller = (SessionController) locator.dispatcherHolder.get();
                    SessionStoreBase store = locator.sessionStoreProvider.get();
                    // The case 2 DataSource builds the pipeline from the environment, the config,
                    // the case 3 handler, the case 7 controller cast to SessionController and the
                    // case 9 store. The result then goes to checkProvidesResult.
                    ProcessingPipeline pipeline = dataSource.createPipeline(
                            environment, source, options, handler, controller, store);
                    ProvidesNullCheck.checkProvidesResult(pipeline);
                    result = pipeline;
                    break;
                }
                case 9: {
                    PreviewSessionController controller = (PreviewSessionController) locator.dispatcherHolder.get();
                    ProviderHolder scopeHolder = locator.scopeHolder;
                    SessionFactory sessionFactory = module.sessionFactory.get();
                    SessionState sessionState = controller.sessionState;
                    // Like case 7, it holds scopeHolder unresolved, because case 8 depends on this
                    // store. The session state is taken from the case 7 controller.
                    result = new SessionStore(controller, scopeHolder, sessionFactory, sessionState);
                    break;
                }
                case 10:
                    result = new SubscriptionHub();
                    break;
                case 11: {
                    // Measures the cost of reading each clock; the measurements are not used.
                    long minNanoTimeCost = Long.MAX_VALUE;
                    long minWallClockCost = Long.MAX_VALUE;
                    for (int attempt = 0; attempt < 3; attempt++) {
                        long start = SystemClock.elapsedRealtimeNanos();
                        System.currentTimeMillis();
                        long cost = SystemClock.elapsedRealtimeNanos() - start;
                        if (cost < minWallClockCost) {
                            minWallClockCost = cost;
                        }
                    }
                    for (int attempt = 0; attempt < 3; attempt++) {
                        long start = System.nanoTime();
                        SystemClock.elapsedRealtimeNanos();
                        long cost = System.nanoTime() - start;
                        if (cost < minNanoTimeCost) {
                            minNanoTimeCost = cost;
                        }
                    }
                    result = new CameraClock();
                    break;
                }
                case 12:
                    // Cases 12 and 15 take the same three inputs: the case 13 runner, the case 3
                    // handler as a RecordStore, and the case 14 scope.
                    result = new ScopedController(
                            locator.sensorProvider.get(), (RecordStore) locator.uiStateHolder.get(), locator.cacheProvider.get());
                    break;
                case 13:
                    result = new CoroutineRunner3();
                    break;
                case 14: {
                    CameraThreads cameraThreads = module.cameraThreads.get();
                    JobHandle parentJob = module.jobProvider.get();
                    // Combines a ChildJob over the module's job, the camera threads' dispatcher
                    // and a NamedContext labelled CXCP-Graph into one context for
                    // ScopeFactory.create.
                    result = ScopeFactory.create(CoroutineContext.Element.DefaultImpls.plus(new ChildJob(parentJob),
                            CoroutineContext.Element.DefaultImpls.plus(cameraThreads.dispatcher, new NamedContext("CXCP-Graph"))));
                    break;
                }
                case 15:
                    result = new AnalyzerPool(locator.sensorProvider.get(), (RecordStore) locator.uiStateHolder.get(), locator.cacheProvider.get());
                    break;
                case 16: {
                    Object storageCompanion = StorageAccess.Companion;
                    // Depends on cases 3, 1, 17 and 4.
                    result = new StorageAccess(
                            (RecordStore) locator.uiStateHolder.get(), locator.cameraSessionProvider.get(), locator.timerProvider.get(), locator.httpClientProvider.get());
                    break;
                }
                case 17:
                    result = new TimerHelper();
                    break;
                default:
                    // Reached only for an id outside 0 to 17; the id becomes the error message.
                    throw new AssertionError(this.id);
            }
            // This cast is unchecked, so nothing verifies that the branch matches T. Pairing an id
            // with the wrong provider field fails with ClassCastException where the caller uses
            // the value.
            return (T) result;
        }

    }

}
