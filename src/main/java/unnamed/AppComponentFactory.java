/*
 * Builds a new EventTracker from nine injected providers on every get call. The constructor only
 * stores the providers, and none of them is resolved until get runs. The Context argument comes
 * from the AppProvider passed in, which returns its stored App.
 */
package unnamed;

import com.squareup.moshi.Moshi;

import android.content.Context;

import ru.syredex.android.common.app.info.AppInfoProvider;

public final class AppComponentFactory implements Provider {
  public final Provider<BackendApi> storageProvider;

  public final Provider<CoroutineScopeProvider> cacheProvider;

  public final Provider<Moshi> apiProvider;

  public final Provider<DispatcherProvider> networkProvider;

  public final Provider<Context> contextProvider;

  public final Provider<Preferences> dataStoreProvider;

  public final Provider<EventKeyStore> clientProvider;

  public final Provider<FeatureToggles> serviceProvider;

  public final Provider<AppInfoProvider> appInfoProvider;

  /**
   * The parameters are raw Provider types, so the element types declared on the fields are not
   * checked on assignment. A provider of the wrong type fails only when get uses its result.
   */
  public AppComponentFactory(Provider storageProvider,
      Provider cacheProvider, Provider apiProvider,
      Provider networkProvider,
      AppProvider contextProvider,
      Provider dataStoreProvider,
      Provider clientProvider,
      Provider serviceProvider, Provider appInfoProvider) {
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
    // Resolves the providers left to right in field order and passes the results by position. This
    // order must match the EventTracker constructor's parameter order.
    return new EventTracker(storageProvider.get(), cacheProvider.get(), apiProvider.get(), networkProvider.get(), contextProvider.get(), dataStoreProvider.get(), clientProvider.get(), serviceProvider.get(), appInfoProvider.get());
  }
}
