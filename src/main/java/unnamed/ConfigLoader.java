/*
 * Loads a flag snapshot once and caches it for later calls. The constructor derives the instance
 * name and creates the backing store; loadConfig reads the store under a lock and schedules
 * follow-up work on the component's executor; refreshConfig fetches flags again in the background.
 * The volatile cache plus a synchronized second check means the store is loaded at most once per
 * instance for as long as a result stays cached.
 */
package unnamed;

import android.content.Context;
import android.os.StrictMode;

public final class ConfigLoader {
    public static final LoaderOptions DEFAULT_OPTIONS = new LoaderOptions();
    public static final RequestHolder2 DEFAULT_SETTINGS;
    public final AppComponent component;
    public volatile FlagSnapshot cachedConfig;
    public final ImmutableSetBase clock;
    public final boolean enabled;
    public final String instanceName;
    public final FlagLock mutex;
    public final String prefix;
    public final FlagStore store;

    static {
        int i = ImmutableSetBase.CAPACITY;
        ImmutableHashSet<Object> empty = ImmutableHashSet.EMPTY;
        DefaultNameFunction nameFunction = DefaultNameFunction.INSTANCE;
        DEFAULT_SETTINGS = new RequestHolder2(nameFunction, false, empty);
    }

    public ConfigLoader(AppComponent appComponent, RequestHolder2 requestHolder2) {
        this.component = appComponent;
        Context context = appComponent.appContext;
        // The token is computed from the context only on first use and written back into the
        // shared settings object, so later loaders built from the same settings reuse it.
        String str = requestHolder2.cachedToken;
        if (str == null) {
            str = (String) requestHolder2.request.apply(context);
            requestHolder2.cachedToken = str;
        }
        this.instanceName = str;
        this.prefix = "";
        this.enabled = requestHolder2.retryable;
        this.clock = requestHolder2.listener;
        this.cachedConfig = null;
        this.mutex = new FlagLock();
        this.store = new FlagStore(appComponent, str);
    }

    public final FlagSnapshot loadConfig() {
        FlagSnapshot current = this.cachedConfig;
        // Double-checked locking: the volatile read skips the lock once a snapshot is cached, and
        // the re-read inside the lock stops two threads from both loading.
        if (current == null) {
            FlagSnapshot loaded;
            synchronized (this) {
                loaded = this.cachedConfig;
                if (loaded == null) {
                    // StrictMode disk writes are allowed only for the duration of the load, and
                    // the previous policy is restored in finally even if load throws.
                    StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
                    try {
                        loaded = this.store.load();
                    } finally {
                        StrictMode.setThreadPolicy(allowThreadDiskWrites);
                    }
                    // State codes 17 and 18 (15 and 16 after subtracting 2) skip all of the
                    // follow-up scheduling below.
                    int i2 = loaded.state.code - 2;
                    if (i2 != 15 && i2 != 16) {
                        AppComponent appComponent = this.component;
                        appComponent.sessionManager.initialize();
                        // When not enabled, the store is not stale and the loaded flags are empty,
                        // a refresh is queued and an empty snapshot with the same state is
                        // returned in place of the loaded one.
                        if (!this.enabled && !this.store.isStale() && loaded.flags.isEmpty()) {
                            appComponent.getConfig().execute(this::refreshConfig);
                            loaded = new FlagSnapshot(FlagMap.empty(), loaded.state);
                        } else {
                            appComponent.getConfig().execute(new LoaderStartTask(this));
                            appComponent.mutex.register(loaded.values, this.clock, this.instanceName);
                            if (!this.prefix.equals("")) {
                                appComponent.getConfig().execute(new PrefixSyncTask(this));
                            }
                            if (this.store.isStale()) {
                                appComponent.getConfig().execute(new StaleRefreshTask(this));
                            }
                        }
                    }
                    // A snapshot is cached unless the loader is enabled and the state code is 17,
                    // so that case loads again on the next call.
                    if (!this.enabled || loaded.state.code != 17) {
                        this.cachedConfig = loaded;
                    }
                }
            }
            return loaded;
        }
        return current;
    }

    /**
     * Fetches the stored name's data, converts it with FlagListConverter, maps fetch failures
     * through FetchErrorMapper, and hands the converted future to RefreshResultTask once the
     * chained future finishes; every stage runs on the component's executor.
     */
    public final void refreshConfig() {
        FlagStore flagStore = this.store;
        AppComponent appComponent = flagStore.component;
        FutureBase.Chained transformed = UrlUtils.transform(((PlateLauncherProvider) appComponent.dataProvider.get()).createLauncherForString(flagStore.name), FlagListConverter.INSTANCE, appComponent.getConfig());
        FetchErrorMapper errorMapper = new FetchErrorMapper(flagStore);
        AppComponent appComponent2 = this.component;
        UrlUtils.catching(transformed, errorMapper, appComponent2.getConfig()).addListener(new RefreshResultTask(this, transformed), appComponent2.getConfig());
    }
}
