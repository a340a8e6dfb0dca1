/*
 * Resolves font requests to typefaces. resolve applies the interceptor's weight adjustment, builds
 * a TypefaceRequest and hands it to loadOrGetCached, which checks a bounded cache shared through
 * typefaceCache before loading. The cache lock is held only for lookups and inserts, never around
 * the load, so two threads can load the same request at once and the first cacheable result stored
 * wins.
 */
package unnamed;

import kotlin.Unit;
import kotlin.ranges.RangesKt;

public final class FontLoader2 implements FontFamilies.FontResolver {

    public final FontLoaderDelegate platformLoader;
    public final FontWeightAdjuster resolveInterceptor;
    public final ContextProvider typefaceCache;
    public final FontListTypefaceAdapter fontListAdapter;
    public final PlatformTypefaceAdapter platformAdapter;
    public final DefaultTypefaceFactory defaultTypefaceFactory;

    public FontLoader2(FontLoaderDelegate platformLoader, FontWeightAdjuster resolveInterceptor) {
        ContextProvider contextProvider = FontResolverDefaults.defaultRequestCache;
        FontListTypefaceAdapter fontListAdapter = new FontListTypefaceAdapter(FontResolverDefaults.defaultFontListState);
        PlatformTypefaceAdapter platformAdapter = new PlatformTypefaceAdapter();
        this.platformLoader = platformLoader;
        this.resolveInterceptor = resolveInterceptor;
        this.typefaceCache = contextProvider;
        this.fontListAdapter = fontListAdapter;
        this.platformAdapter = platformAdapter;
        this.defaultTypefaceFactory = new DefaultTypefaceFactory(this);
    }

    @Override
    public final TypefaceResult resolve(FontFamilies fontFamilies, FontWeight fontWeight, int i, int i2) {
        FontWeightAdjuster adjuster = this.resolveInterceptor;
        adjuster.getClass();
        int adjustment = adjuster.weightAdjustment;
        // An adjustment of 0 or Integer.MAX_VALUE leaves the weight as requested; otherwise the
        // sum is clamped to 1..1000, so 400 + 300 gives 700 and 900 + 300 gives 1000.
        if (!(adjustment == 0 || adjustment == Integer.MAX_VALUE)) {
            int i4 = fontWeight.weight + adjustment;
            fontWeight = new FontWeight(RangesKt.coerceIn(i4, 1, 1000));
        }
        this.platformLoader.getClass();
        return loadOrGetCached(new TypefaceRequest(fontFamilies, fontWeight, i, i2, null));
    }

    public final TypefaceResult loadOrGetCached(TypefaceRequest request) {
        ContextProvider contextProvider = this.typefaceCache;
        TypefaceLoadFunction loadFunction = new TypefaceLoadFunction(this, request);
        synchronized (contextProvider.first) {
            TypefaceResult cached = (TypefaceResult) ((BoundedCache) contextProvider.second).get(request);
            if (cached != null) {
                // A cached result that is not cacheable is evicted and loaded again instead of
                // being returned.
                if (cached.isCacheable()) {
                    return cached;
                }
                ((BoundedCache) contextProvider.second).remove(request);
            }
        }
        TypefaceResult result;
        try {
            result = (TypefaceResult) loadFunction.invoke(new TypefaceResultCallback(contextProvider, request));
        } catch (Exception e2) {
            // Any exception from the load is wrapped in an IllegalStateException with the message
            // "Could not load font".
            throw new IllegalStateException("Could not load font", e2);
        }
        synchronized (contextProvider.first) {
            // An entry stored by another thread in the meantime is kept, and non-cacheable results
            // are never stored.
            if (((BoundedCache) contextProvider.second).get(request) == null && result.isCacheable()) {
                ((BoundedCache) contextProvider.second).put(request, result);
            }
            Unit unit = Unit.INSTANCE;
        }
        return result;
    }
}
