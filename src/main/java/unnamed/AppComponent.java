/*
 * Assembles app-wide dependencies from a context and five providers. Each provider is null-checked
 * and passed through Providers.memoize, and the storage provider is first wrapped in
 * WrappedProvider; the results are stored as fields. SessionManager and RequestFactory are then
 * built from those same wrapped provider objects, so all three share them. The static initialize
 * method installs a DefaultComponent into GlobalState only when no component is registered yet.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;
import ru.syredex.android.common.entities.featureconfigs.AppConfig;

public final class AppComponent {
   public static final Object LOCK = new Object();
   public static final AtomicReference REFERENCE = new AtomicReference<>();
   public static volatile AppComponent INSTANCE = null;
   public static final Provider DEFAULT_PROVIDER = Providers.memoize(DefaultProviderSource.INSTANCE);
   public final StateTracker tracker = new StateTracker();
   public final Context appContext;
   public final Provider configProvider;
   public final Provider dataProvider;
   public final Provider storageProvider;
   public final Provider networkProvider;
   public final SessionManager sessionManager;
   public final Provider analyticsProvider;
   public final RequestFactory requestFactory;

   public AppComponent(Context context, Provider provider, Provider dataProvider, Provider storageProvider, Provider networkProvider, Provider analyticsProvider) {
      // Only the application context is kept, not the one passed in.
      Context applicationContext = context.getApplicationContext();
      // Each getClass() call dereferences its argument, so a null provider fails here with
      // NullPointerException before anything is stored.
      applicationContext.getClass();
      provider.getClass();
      dataProvider.getClass();
      storageProvider.getClass();
      networkProvider.getClass();
      analyticsProvider.getClass();
      Provider memoizedConfig = Providers.memoize(provider);
      Provider memoizedData = Providers.memoize(dataProvider);
      Provider memoizedStorage = Providers.memoize(new WrappedProvider(storageProvider));
      Provider memoizedNetwork = Providers.memoize(networkProvider);
      Provider memoizedAnalytics = Providers.memoize(analyticsProvider);
      this.appContext = applicationContext;
      this.configProvider = memoizedConfig;
      this.dataProvider = memoizedData;
      this.storageProvider = memoizedStorage;
      this.networkProvider = memoizedNetwork;

      // Built after the fields above are assigned because it reads them through this; placed
      // earlier it would receive nulls.
      this.sessionManager = new SessionManager(this.appContext, this.configProvider, this.networkProvider, this.dataProvider);
      this.analyticsProvider = memoizedAnalytics;
      this.requestFactory = new RequestFactory(this.appContext, this.configProvider, this.storageProvider, this.dataProvider);
   }

   public static void initialize() {
      // waits until any current holder of the lock releases it
      synchronized (GlobalState.lock) {
      }

      // A component already in REFERENCE or GlobalState.current is left untouched.
      if (REFERENCE.get() == null && GlobalState.current == null) {
         GlobalState.current = new DefaultComponent();
      }
   }

   public final AppConfig getConfig() {
      return (AppConfig) this.configProvider.get();
   }
}
