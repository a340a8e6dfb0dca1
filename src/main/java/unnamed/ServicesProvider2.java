package unnamed;

import ru.syredex.android.common.database.Database;

public final class ServicesProvider2 implements q59 {

	public final q59<SessionInterceptor> sessionInterceptorProvider;

	public final q59<EventTracker> eventTrackerProvider;

	public final q59<ReceiptLoader> receiptLoaderProvider;

	public final q59<PreferenceStore2> preferenceStoreProvider;

	public final q59<SuspendPipeline> suspendPipelineProvider;

	public final ContextServiceProvider internetCheckProvider;

	public final q59<ErrorReporter> errorReporterProvider;

	public final SyncFactoryProvider factory;

	public final q59<NewUserCaller> newUserCallerProvider;

	public final q59<BackendApi> configProvider;

	public final q59<DispatcherProvider> dispatcherProvider;

	public final q59<AppConfigRepository> appConfigRepositoryProvider;

	public final q59<ProfileRepository2> profileRepositoryProvider;

	public final q59<Database> databaseProvider;

	public final q59<UserController> userControllerProvider;

	public final q59<Analytics2> analyticsProvider;

	public final q59<ReviewAvailabilityChecker> reviewAvailabilityCheckerProvider;

	public ServicesProvider2(q59 configProvider, q59 databaseProvider,
								 SyncFactoryProvider factory, q59 userControllerProvider, q59 preferenceStoreProvider,
								 q59 reviewAvailabilityCheckerProvider, q59 analyticsProvider,
								 SuspendPipelineProvider suspendPipelineProvider, ReceiptLoaderProvider receiptLoaderProvider,
								 ContextServiceProvider internetCheckProvider, q59 profileRepositoryProvider,
								 q59 sessionInterceptorProvider, q59 eventTrackerProvider,
								 q59 dispatcherProvider, q59 errorReporterProvider,
								 q59 newUserCallerProvider, q59 appConfigRepositoryProvider) {
		this.configProvider = configProvider;
		this.databaseProvider = databaseProvider;
		this.factory = factory;
		this.userControllerProvider = userControllerProvider;
		this.preferenceStoreProvider = preferenceStoreProvider;
		this.reviewAvailabilityCheckerProvider = reviewAvailabilityCheckerProvider;
		this.analyticsProvider = analyticsProvider;
		this.suspendPipelineProvider = suspendPipelineProvider;
		this.receiptLoaderProvider = receiptLoaderProvider;
		this.internetCheckProvider = internetCheckProvider;
		this.profileRepositoryProvider = profileRepositoryProvider;
		this.sessionInterceptorProvider = sessionInterceptorProvider;
		this.eventTrackerProvider = eventTrackerProvider;
		this.dispatcherProvider = dispatcherProvider;
		this.errorReporterProvider = errorReporterProvider;
		this.newUserCallerProvider = newUserCallerProvider;
		this.appConfigRepositoryProvider = appConfigRepositoryProvider;
	}

	@Override
	public final Object get() {
		return new StartupSync(
			  this.configProvider.get(),
			  this.databaseProvider.get(),
			  (SyncFactory) this.factory.get(),
			  this.userControllerProvider.get(),
			  this.preferenceStoreProvider.get(),
			  this.reviewAvailabilityCheckerProvider.get(),
			  this.analyticsProvider.get(),
			  this.suspendPipelineProvider.get(),
			  this.receiptLoaderProvider.get(),
			  (CheckInternetConnectionUseCase) this.internetCheckProvider.get(),
			  this.profileRepositoryProvider.get(),
			  this.sessionInterceptorProvider.get(),
			  this.eventTrackerProvider.get(),
			  this.dispatcherProvider.get(),
			  this.errorReporterProvider.get(),
			  this.newUserCallerProvider.get(),
			  this.appConfigRepositoryProvider.get()
		);
	}

}
