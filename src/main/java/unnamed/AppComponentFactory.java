package unnamed;

import android.content.Context;

import ru.syredex.android.common.app.info.AppInfoProvider;

public final class AppComponentFactory implements Provider {
  public final Provider<EventTrackApi> storageProvider;

  public final Provider<Dispatchers> cacheProvider;

  public final Provider<MobileApi> apiProvider;

  public final Provider<CoroutineScopeProvider> networkProvider;

  public final Provider<Context> contextProvider;

  public final Provider<AccountPreferencesApi> dataStoreProvider;

  public final Provider<EventTrackPreferencesApi> clientProvider;

  public final Provider<WarnFeatureToggles> serviceProvider;

  public final Provider<AppInfoProvider> appInfoProvider;

  /**
   * contextProvider must be an AppProvider, so the Context handed to EventTracker is the App
   * itself.
   */
  public AppComponentFactory(Provider<EventTrackApi> storageProvider,
      Provider<Dispatchers> cacheProvider, Provider<MobileApi> apiProvider,
      Provider<CoroutineScopeProvider> networkProvider,
      AppProvider contextProvider,
      Provider<AccountPreferencesApi> dataStoreProvider,
      Provider<EventTrackPreferencesApi> clientProvider,
      Provider<WarnFeatureToggles> serviceProvider, Provider<AppInfoProvider> appInfoProvider) {
    this.storageProvider = storageProvider;
    this.cacheProvider = cacheProvider;
    this.apiProvider = apiProvider;
    this.networkProvider = networkProvider;
    this.contextProvider = contextProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.clientProvider = clientProvider;
    this.serviceProvider = serviceProvider;
    this.appInfoProvider = appInfoProvider;
  }

  @Override
  public final Object get() {
    // Every get() builds a new EventTracker and calls get() on each provider again; nothing is
    // cached here. The argument order must match the EventTracker constructor.
    return new EventTracker(storageProvider.get(), cacheProvider.get(), apiProvider.get(), networkProvider.get(), contextProvider.get(), dataStoreProvider.get(), clientProvider.get(), serviceProvider.get(), appInfoProvider.get());
  }
}
