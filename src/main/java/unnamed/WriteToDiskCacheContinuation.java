/*
 * Saved state for the suspending ImageNetworkFetcher.writeToDiskCache: its fields hold that
 * method's locals and its resume point, label, between suspensions.
 */
package unnamed;

@CoroutineDebugMetadata(c = "coil3.network.NetworkFetcher", f = "NetworkFetcher.kt", l = {184, 199}, m = "writeToDiskCache", v = 1)
public final class WriteToDiskCacheContinuation extends ContinuationImpl {
    public DiskCache.Snapshot editor;
    public HttpResponse bufferedSource;
    public HttpResponse bufferedSink;
    public DiskCache.EditTransaction snapshot;
    public Object result;
    public int label;
    public final ImageNetworkFetcher fetcher;

    public WriteToDiskCacheContinuation(ImageNetworkFetcher fetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fetcher = fetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this call as a resumption, so writeToDiskCache
        // reuses this object and continues from its saved fields rather than from the null
        // arguments passed here.
        this.label |= Integer.MIN_VALUE;
        return ImageNetworkFetcher.writeToDiskCache(this.fetcher, null, null, null, null, this);
    }
}
