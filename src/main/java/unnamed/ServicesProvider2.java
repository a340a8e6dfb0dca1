/*
 * Provider that builds a new StartupSync on each get() call, taking one value from each of twelve
 * injected providers. The constructor only stores the providers, so nothing is created until get()
 * runs. Each call asks every provider again, in the order the StartupSync arguments list them.
 */
package unnamed;

import ru.syredex.android.common.database.Database;

public final class ServicesProvider2 implements Provider {

	public final Provider<SessionInterceptor> sessionInterceptorProvider;

	public final Provider<EventTracker> eventTrackerProvider;

	public final Provider<ReceiptLoader> receiptLoaderProvider;

	public final Provider<Preferences> preferenceStoreProvider;

	public final Provider<SuspendPipeline> suspendPipelineProvider;

	/**
	 * Typed as ContextServiceProvider rather than a Provider. get() casts its result to
	 * CheckInternetConnectionUseCase, which throws ClassCastException if it yields anything else.
	 */
	public final ContextServiceProvider internetCheckProvider;

	public final Provider<ErrorReporter> errorReporterProvider;

	/**
	 * Raw provider whose value get() casts to android.content.Context.
	 */
	public final Provider factory;

	public final Provider<NewUserCaller> newUserCallerProvider;

	public final Provider<BackendApi> configProvider;

	public final Provider<DispatcherProvider> dispatcherProvider;

	public final Provider<AppConfigManagerImpl> appConfigRepositoryProvider;

	public final Provider<ProfileRepository2> profileRepositoryProvider;

	public final Provider<Database> databaseProvider;

	public final Provider<UserController> userControllerProvider;

	public final Provider<Analytics2> analyticsProvider;

	public final Provider<ReviewAvailabilityChecker> reviewAvailabilityCheckerProvider;

	/**
	 * Parameters arrive in a different order from the field declarations, and each is stored under
	 * the field of the same name. Callers must follow this parameter order, not the field order.
	 */
	public ServicesProvider2(Provider configProvider, Provider databaseProvider,
								 Provider factory, Provider userControllerProvider, Provider preferenceStoreProvider,
								 Provider reviewAvailabilityCheckerProvider, Provider analyticsProvider,
								 Provider suspendPipelineProvider, Provider receiptLoaderProvider,
								 ContextServiceProvider internetCheckProvider, Provider profileRepositoryProvider,
								 Provider sessionInterceptorProvider, Provider eventTrackerProvider,
								 Provider dispatcherProvider, Provider errorReporterProvider,
								 Provider newUserCallerProvider, Provider appConfigRepositoryProvider) {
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

	/**
	 * Arguments are positional and must follow the StartupSync constructor's parameter order. No
	 * instance is cached, so each call returns a separate StartupSync.
	 */
	@Override
	public final Object get() {
		// StartupSync takes what its register() uses, in the factory's order.
		return new StartupSync(
			  (android.content.Context) this.factory.get(),
			  this.databaseProvider.get(),
			  this.preferenceStoreProvider.get(),
			  this.reviewAvailabilityCheckerProvider.get(),
			  this.suspendPipelineProvider.get(),
			  (CheckInternetConnectionUseCase) this.internetCheckProvider.get(),
			  this.profileRepositoryProvider.get(),
			  this.dispatcherProvider.get(),
			  this.errorReporterProvider.get(),
			  this.appConfigRepositoryProvider.get(),
			  this.userControllerProvider.get(),
			  this.newUserCallerProvider.get()
		);
	}

}
