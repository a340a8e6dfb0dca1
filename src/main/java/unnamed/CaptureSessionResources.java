/*
 * Owns a capture configuration's session and its entries and releases them together through
 * releaseMatching. The constructor gathers each entry's use-case id and output id into
 * enabledUseCaseIds and enabledTypes. releaseMatching releases the session first, then each entry
 * whose use-case id is in enabledUseCaseIds, and closedFlag.trySet gates it, so only a call that
 * gets true from it releases anything. close and finalize both go through releaseMatching, and
 * finalize logs a leak error when its own call was the one that released.
 */
package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.ListIterator;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CaptureSessionResources implements AutoCloseable {
    public final CaptureConfig config;
    public final Set<UseCaseId> enabledUseCaseIds;
    public final Set<OutputId> enabledTypes;
    /**
     * Starts false; releaseMatching goes on only when trySet on it returns true, which separates
     * the releasing call from any others.
     */
    public final AtomicFlag closedFlag = AtomicFlags.create(false);

    public CaptureSessionResources(CaptureConfig captureConfig) {
        this.config = captureConfig;
        ImmutableList2<CaptureConfig.Entry> entries = captureConfig.entries;
        // sizeOrDefault(entries, 10) gives the starting capacity of each id list.
        ArrayList arrayList = new ArrayList(CollectionUtils2.sizeOrDefault(entries, 10));
        ListIterator<CaptureConfig.Entry> listIterator = entries.listIterator(0);
        while (listIterator.hasNext()) {
            int i = listIterator.next().useCaseId;
            arrayList.add(new UseCaseId(i));
        }
        Set<UseCaseId> useCaseIds = CollectionsKt.d0(arrayList);
        this.enabledUseCaseIds = useCaseIds;
        ArrayList arrayList2 = new ArrayList(CollectionUtils2.sizeOrDefault(entries, 10));
        ListIterator<CaptureConfig.Entry> listIterator2 = entries.listIterator(0);
        while (listIterator2.hasNext()) {
            int i2 = listIterator2.next().outputId;
            arrayList2.add(new OutputId(i2));
        }
        this.enabledTypes = CollectionsKt.d0(arrayList2);
    }

    public final boolean releaseMatching() {
        if (!this.closedFlag.trySet()) {
            return false;
        }
        CaptureConfig captureConfig = this.config;
        CaptureConfig.Session session = captureConfig.session;
        ImmutableList2<CaptureConfig.Entry> entries = captureConfig.entries;
        // The session is released before any entry.
        session.release();
        int count = entries.count();
        for (int i = 0; i < count; i++) {
            CaptureConfig.Entry entry = entries.get(i);
            int i2 = entry.useCaseId;
            UseCaseId useCaseId = new UseCaseId(i2);
            if (this.enabledUseCaseIds.contains(useCaseId)) {
                entry.release();
            }
        }
        return true;
    }

    @Override
    public final void close() {
        releaseMatching();
    }

    @Override
    public final void finalize() {
        // A true result means this finalizer call, not an earlier close, did the release, so the
        // log reports a missed close.
        if (releaseMatching()) {
            Log.e("", "Failed to close " + this + "! This indicates a memory leak and could cause the camera to stall, or images to be lost.");
        }
    }

    @Override
    public final String toString() {
        return this.config.toString();
    }
}
