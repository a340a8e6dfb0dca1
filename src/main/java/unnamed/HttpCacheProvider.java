/*
 * Provides an OkHttpClient derived from the injected client, with a disk cache in the app cache
 * directory and no application interceptors. Each get builds a new client with a new Cache over
 * the same directory. The injected client is left unchanged.
 */
package unnamed;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import android.content.Context;

import java.io.File;

public final class HttpCacheProvider implements Provider {
    public final Provider<Context> contextProvider;
    public final Provider<OkHttpClient> clientProvider;

    public HttpCacheProvider(AppModule module, AppProvider contextProvider, Provider<OkHttpClient> clientProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        OkHttpClient client = this.clientProvider.get();
        int maxSizeBytes;
        Cache cache;
        // newBuilder gives a builder that shares the base client's connection pool and dispatcher,
        // and changes made to it do not reach the base client.
        OkHttpClient.Builder newClient = client.newBuilder();
        File cacheDirForOkHttp = new File(context.getCacheDir(), "http_cache_for_image");
        // 10 * 1024 * 1024 = 10485760 bytes, which caps the cache at 10 MiB.
        maxSizeBytes = 10 * 1024 * 1024;
        cache = new Cache(cacheDirForOkHttp, (long) maxSizeBytes);
        newClient.cache(cache);
        // This clears only the application interceptors copied from the base client. Network
        // interceptors are kept.
        newClient.interceptors().clear();
        return newClient.build();
    }
}
