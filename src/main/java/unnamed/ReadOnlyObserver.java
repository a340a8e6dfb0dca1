/*
 * Read-only snapshot that counts itself and its active nested snapshots, and releases itself when
 * that count reaches zero. Reads go to its read observer, it has no write observer, and any
 * recorded modification throws. Nested snapshots share its id and invalid set and combine their
 * read observer with this one.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.airbnb.lottie.model.Marker;

public final class ReadOnlyObserver extends Snapshot {
    public final Function1<Object, Unit> readObserver;
    /**
     * Starts at 1 for this snapshot itself; one active child makes 2, and disposing this snapshot
     * then drops the count to 1, so release waits for the child.
     */
    public int activeCount;

    @Override // unnamed.Snapshot
    public final void dispose() {
        // Repeated dispose calls do nothing, so the count is lowered only once.
        if (this.disposed) {
            return;
        }
        onNestedDeactivated();
        super.dispose();
    }

    @Override // unnamed.Snapshot
    public final Function1 getReadObserver() {
        return this.readObserver;
    }

    @Override // unnamed.Snapshot
    public final boolean isReadOnly() {
        return true;
    }

    @Override // unnamed.Snapshot
    public final Function1<Object, Unit> getWriteObserver() {
        return null;
    }

    @Override // unnamed.Snapshot
    public final void onNestedActivated() {
        this.activeCount++;
    }

    @Override // unnamed.Snapshot
    public final void onNestedDeactivated() {
        int i = this.activeCount - 1;
        this.activeCount = i;
        if (i == 0) {
            closeAndRelease();
        }
    }

    @Override // unnamed.Snapshot
    public final void notifyObjectsInitialized() {
    }

    @Override // unnamed.Snapshot
    public final void recordModified(StateObject stateObject) {
        SnapshotLock lock = SnapshotKt.lock;
        throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
    }

    @Override // unnamed.Snapshot
    public final Snapshot takeNestedSnapshot(Function1<Object, Unit> function1) {
        // The snapshot is checked as open before any child is created.
        SnapshotKt.validateOpen(this);
        return new ReadonlySnapshot(this.id, this.invalid, SnapshotKt.mergedReadObserver(function1, this.readObserver, true), this);
    }

    public ReadOnlyObserver(long j, Marker marker, Function1<Object, Unit> function1) {
        super(j, marker);
        this.readObserver = function1;
        this.activeCount = 1;
    }
}
