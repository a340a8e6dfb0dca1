/*
 * Does one of two jobs, depending on what its two untyped fields hold. As a ResultCallback it
 * turns an HTTP response or failure into a CallResult through a ResolverEntryHolder and forwards
 * it to the next callback. As an InstanceProvider it builds a ReceiptCache from a provided Context
 * and BackendApi. Each path casts the fields differently, so an instance only works in the role
 * its constructor arguments fit.
 */
package unnamed;

import android.content.Context;

public final class CachedResultHandler implements ResultCallback, InstanceProvider {
    public final Object resolver;
    public final Object cache;

    public CachedResultHandler() {
        resolver = new EntryRegistry();
        cache = new CacheMap<>(16);
    }

    public CachedResultHandler(Object resolverEntry, Object cacheMap) {
        resolver = resolverEntry;
        cache = cacheMap;
    }

    @Override
    public void onSuccess(ApiCall call, HttpResponseWrapper response) {
        call.getClass();
        boolean isCacheable = response.rawResponse.cacheable;
        ResolverEntryHolder resolverHolder = (ResolverEntryHolder) resolver;
        // Cacheable responses resolve their body as a success, while others are first converted
        // and then resolved as a failure; both outcomes go to the next callback's onSuccess.
        CallResult result = isCacheable
                ? resolverHolder.resolver.success(response.body)
                : resolverHolder.resolver.failure(resolverHolder.converter.convert(response));
        ((ResultCallback) cache).onSuccess(resolverHolder, HttpResponseWrapper.fromBody(result));
    }

    @Override
    public void onFailure(ApiCall call, Throwable throwable) {
        ResultCallback callback = (ResultCallback) cache;
        ResolverEntryHolder resolverHolder = (ResolverEntryHolder) resolver;
        callback.onSuccess(resolverHolder, HttpResponseWrapper.fromBody(resolverHolder.resolver.failure(throwable)));
    }

    @Override
    public Object get() {
        Context context = (Context) ((InstanceProvider) resolver).get();
        BackendApi backendApi = (BackendApi) ((InstanceProvider) cache).get();
        return new ReceiptCache(context, backendApi);
    }
}
