/*
 * Read-only snapshot nested in a parent: it reports read-only, has no write observer, and throws
 * on any state write, apply or validate. Creating one calls parent.apply() and disposing it calls
 * parent.validate(). Before that, dispose releases pinning when this snapshot's id differs from
 * the parent's current id.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.airbnb.lottie.model.Marker;

public final class ReadonlySnapshot extends StateSnapshot {
  public final Function1<Object, Unit> readObserver;
  public final StateSnapshot parent;

  public ReadonlySnapshot(long id, Marker marker, Function1<Object, Unit> readObserver, StateSnapshot parent) {
    super(id, marker);
    this.readObserver = readObserver;
    this.parent = parent;
    // Runs on every construction, including the copies made by withReadObserver.
    parent.apply();
  }

  @Override
  public final void dispose() {
    if (!this.disposed) {
            long id = this.snapshotId;
        StateSnapshot parent = this.parent;
            if (id != parent.currentId()) {
                releasePinning();
            }
            parent.validate();
                    super.dispose();
                }
            }

  @Override
  public final Function1 getReadObserver() {
    return this.readObserver;
  }

  @Override
  public final boolean isReadOnly() {
    return true;
  }

  @Override
  public final Function1<Object, Unit> getWriteObserver() {
    return null;
  }

  @Override
  public final void apply() {
    SnapshotErrors.unsupported();
    throw null;
  }

  @Override
  public final void validate() {
    SnapshotErrors.unsupported();
    throw null;
  }

  @Override
  public final void recordPending() {
  }

  @Override
  public final void writeRecord(TrackedState state) {
    VehicleRecordMapper lock = SnapshotSupport.lock;
    // Writes are rejected whatever state object is passed.
    throw new IllegalStateException("Cannot modify a state object in a read-only snapshot");
  }

  @Override
  public final StateSnapshot withReadObserver(Function1 function1) {
    long id = this.snapshotId;
    // The copy keeps the id, marker and parent, and combines the given observer with this one
    // through mergeReadObservers.
    return new ReadonlySnapshot(id, this.marker, SnapshotSupport.mergeReadObservers(function1, this.readObserver, true), this.parent);
  }
}
