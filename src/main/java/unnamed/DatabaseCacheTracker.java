/*
 * Routes camera capture callbacks into pending caches. One request-level cache takes metadata,
 * partial results and failure markers, and one cache per stream output is found through cacheMap,
 * first by stream id and then by output id. The constructor sizes cacheMap from the database
 * entries and derives keys from its stream ids; each started request carries those keys into its
 * CaptureConfig. Started requests dispatch to both cache levels and publish non-repeating requests
 * to the listener. Lost outputs and uncaptured failures release output caches at a frame, and
 * close shuts the listener and every cache.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import android.hardware.camera2.CaptureRequest;

public final class DatabaseCacheTracker implements CaptureRequest.CaptureListener, AutoCloseable {
    /**
     * Maps a UseCaseId to a Map from OutputId to PendingCache; every stream callback goes through
     * these two lookups.
     */
    public final LinkedHashMap cacheMap;
    public final TrackedDatabase database;
    public final Set<CacheKey> keys;
    public final FlowUtils lock = new FlowUtils();
    public final SubscriptionHub listener;
    public final PendingCache<PendingEntry> pendingCache;

    public DatabaseCacheTracker(TrackedDatabase trackedDatabase, SubscriptionHub subscriptionHub) {
        this.database = trackedDatabase;
        this.listener = subscriptionHub;
        this.pendingCache = new PendingCache<>(ZeroOffsetHolder.INSTANCE);
        IndexedMap entries = trackedDatabase.entries;
        LinkedHashMap linkedHashMap = new LinkedHashMap(AnalyticsParams.capacityFor(entries.count));
        Iterator it = entries.entrySet().iterator();
        if (it.hasNext()) {
            Map.Entry entry = (Map.Entry) it.next();
            entry.getKey();
            int id = ((UseCaseId) entry.getKey()).value;
            TrackedValue trackedValue = (TrackedValue) entry.getValue();
            if (trackedDatabase.findKey(id) == null) {
                InstallationsComponentFactory.throwIllegalState("Required value was null.");
                throw null;
            }
            trackedDatabase.findEntry(id).getClass();
            throw null;
        }
        this.cacheMap = linkedHashMap;
        Iterable keySet = linkedHashMap.keySet();
        // Each stream id in cacheMap must resolve to a CacheKey in the database; a missing one
        // goes to throwIllegalState instead of being skipped.
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(keySet, 10));
        Iterator keyIterator = keySet.iterator();
        while (keyIterator.hasNext()) {
            CacheKey cacheKey = trackedDatabase.findKey(((UseCaseId) keyIterator.next()).value);
            if (cacheKey == null) {
                InstallationsComponentFactory.throwIllegalState("Required value was null.");
                throw null;
            }
            arrayList.add(cacheKey);
        }
        this.keys = CollectionsKt.d0(arrayList);
    }

    @Override
    public final void onRequestAborted(CaptureRequest captureRequest) {
        // An aborted request touches no cache and is only republished to the listener; a null
        // request fails here first.
        captureRequest.getClass();
        this.listener.publish(captureRequest);
    }

    @Override
    public final void onRequestStarted(RequestInfo requestInfo, long j, long j2) {
        requestInfo.getClass();
        CaptureConfig captureConfig = new CaptureConfig(requestInfo, j, j2, this.keys);
        // The request-level cache gets j as its third argument, while each output cache below gets
        // j2.
        this.pendingCache.dispatch(j, j2, j, captureConfig.metadata);
        int i = 0;
        while (true) {
            ImmutableList2 outputs = captureConfig.outputs;
            if (i >= outputs.size()) {
                CaptureSessionResources captureSessionResources = new CaptureSessionResources(captureConfig);
                this.lock.getClass();
                // Repeating requests are not republished; the publish happens before complete
                // runs.
                if (!requestInfo.isRepeating()) {
                    this.listener.publish(requestInfo.getRequest());
                }
                captureSessionResources.complete();
                return;
            }
            CaptureConfig.Output output = (CaptureConfig.Output) outputs.get(i);
            int streamId = output.streamId;
            Object streamCaches = this.cacheMap.get(new UseCaseId(streamId));
            // A stream or output missing from cacheMap goes to throwIllegalState and returns, so
            // the outputs after it, the publish and complete are all skipped.
            if (streamCaches == null) {
                InstallationsComponentFactory.throwIllegalState("Required value was null.");
                return;
            }
            Map map = (Map) streamCaches;
            Object outputCache = map.get(new OutputId(output.outputId));
            if (outputCache == null) {
                InstallationsComponentFactory.throwIllegalState("Required value was null.");
                return;
            }
            PendingCache cache = (PendingCache) outputCache;
            cache.dispatch(j, j2, j2, output);
            // An output whose stream is not among the request's streams is dispatched and then
            // released at once at the frame number: with outputs on streams 1 and 2 and request
            // streams {1}, only stream 2's cache is released.
            if (!requestInfo.getStreams().keySet().contains(new UseCaseId(output.streamId))) {
                cache.release(captureConfig.frameNumber);
            }
            i++;
        }
    }

    @Override
    public final void onPartialResult(RequestInfo requestInfo, long j, PartialResult partialResult) {
        // Partial results go only to the request-level cache, recorded under j.
        this.pendingCache.record(j, partialResult);
    }

    @Override
    public final void onOutputLost(RequestInfo requestInfo, long j, int i, int i2) {
        Map map = (Map) this.cacheMap.get(new UseCaseId(i));
        // A stream unknown to cacheMap is ignored without error, unlike the checks below, which go
        // to throwIllegalState.
        if (map == null) {
            return;
        }
        Object entry = this.database.findEntry(i);
        if (entry == null) {
            InstallationsComponentFactory.throwIllegalState("Required value was null.");
            return;
        }
        if (!map.containsKey(new OutputId(i2))) {
            InstallationsComponentFactory.throwIllegalState("Check failed.");
            return;
        }
        // Every output cache of the stream is released at j, not only output i2: for stream 3 with
        // outputs 0 and 1, losing output 1 releases both.
        Iterator it = map.values().iterator();
        while (it.hasNext()) {
            ((PendingCache) it.next()).release(j);
        }
    }

    @Override
    public final void onRequestFailed(RequestInfo requestInfo, long j, RequestFailure requestFailure) {
        StatusMarker statusMarker = new StatusMarker(10);
        // The marker is recorded before the captured check, so even captured failures leave it in
        // the request-level cache.
        this.pendingCache.record(j, statusMarker);
        if (requestFailure.isCaptured()) {
            return;
        }
        // For uncaptured failures, all output caches of each requested stream are released at j;
        // streams absent from cacheMap are skipped.
        for (UseCaseId useCaseId : requestInfo.getStreams().keySet()) {
            Map map = (Map) this.cacheMap.get(new UseCaseId(useCaseId.value));
            if (map == null) {
                continue;
            }
            Iterator it = map.values().iterator();
            while (it.hasNext()) {
                ((PendingCache) it.next()).release(j);
            }
        }
    }

    @Override
    public final void close() {
        // The listener closes first, then the request-level cache, then each per-output cache,
        // stream by stream.
        this.listener.close();
        this.pendingCache.close();
        Iterator it = this.cacheMap.values().iterator();
        while (it.hasNext()) {
            Iterator cacheIterator = ((Map) it.next()).values().iterator();
            while (cacheIterator.hasNext()) {
                ((PendingCache) cacheIterator.next()).close();
            }
        }
    }
}
