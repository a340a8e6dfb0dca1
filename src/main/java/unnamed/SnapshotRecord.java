/*
 * Versioned record holding a state value plus revision and flags ints. Copies are made either at a
 * given snapshot id or at the current snapshot's id.
 */
package unnamed;

import kotlin.Unit;

public final class SnapshotRecord<T> extends VersionedRecord
{
    public int revision;
    public int flags;
    public StateValue state;

    public SnapshotRecord(long i, StateValue value)
    {
        super(i);
        this.state = value;
    }

    @Override
    public final void copyFrom(VersionedRecord record)
    {
        // The copy happens under the global snapshot lock, so all three fields are read together.
        synchronized (SnapshotGlobals.lock)
        {
            record.getClass();
            state = ((SnapshotRecord) record).state;
            revision = ((SnapshotRecord) record).revision;
            flags = ((SnapshotRecord) record).flags;
            Unit unit = Unit.INSTANCE;
        }
    }

    @Override
    public final VersionedRecord copyWithCurrentTime()
    {
        return copyAt(SnapshotManager.currentSnapshot().getId());
    }

    @Override
    public final VersionedRecord copyAt(long i)
    {
        return new SnapshotRecord<>(i, state);
    }
}
