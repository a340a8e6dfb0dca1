/*
 * Integer state held in Compose snapshot records. Each record stores the value for a snapshot id;
 * reads go through the record readable in the current snapshot, and writes pick an overwritable
 * record under the global snapshot lock, then report the write. Merging accepts only conflicts
 * where both sides hold the same number.
 */
package unnamed;

import kotlin.Unit;

public class MutableIntStateImpl extends FlagsHolder implements StateObject, MutableState<Integer> {
    public IntStateRecord current;

    /**
     * One version of the value; create copies the value into a new record tagged with a snapshot
     * id.
     */
    public static final class IntStateRecord extends StateRecord {
        public int value;

        public IntStateRecord(long j2, int i2) {
            super(j2);
            this.value = i2;
        }

        @Override
        public final void assign(StateRecord stateRecord) {
            // Copies only the value; the snapshot id stays the one this record was made with.
            this.value = ((IntStateRecord) stateRecord).value;
        }

        @Override
        public final StateRecord create() {
            // With no id given, the current snapshot's id is used.
            return create(SnapshotKt.currentSnapshot().getSnapshotId());
        }

        @Override
        public final StateRecord create(long j2) {
            return new IntStateRecord(j2, this.value);
        }
    }

    @Override
    public final void setFirstStateRecord(StateRecord stateRecord) {
        this.current = (IntStateRecord) stateRecord;
    }

    @Override
    public final SnapshotMutationPolicy<Integer> getPolicy() {
        return StructuralEqualityPolicy.INSTANCE;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.current;
    }

    @Override
    public final StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // Of the three records passed, when the second and third hold the same number the second
        // is kept; otherwise null means no merge.
        if (((IntStateRecord) stateRecord2).value == ((IntStateRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public final int getValue() {
        // readable picks the record valid for the current snapshot and records the read against
        // this object.
        return ((IntStateRecord) SnapshotKt.readable(this.current, this)).value;
    }

    @Override
    public final void setValue(int i2) {
        IntStateRecord intStateRecord = (IntStateRecord) SnapshotKt.current(this.current);
        // Writing the same number is skipped, so no write is reported and no observer is woken.
        if (intStateRecord.value == i2) {
            return;
        }
        IntStateRecord intStateRecord2 = this.current;
        Snapshot snapshot;
        synchronized (SnapshotKt.lock) {
            snapshot = SnapshotKt.currentSnapshot();
            ((IntStateRecord) SnapshotKt.overwritableRecord(intStateRecord2, this, snapshot, intStateRecord)).value = i2;
            Unit unit = Unit.INSTANCE;
        }
        // Notification happens after the lock is released, once the new value is stored.
        SnapshotKt.notifyWrite(snapshot, this);
    }

    @Override
    public final String toString() {
        // Shows the current value and the identity hash, e.g. MutableIntState(value=3)@12345.
        return "MutableIntState(value=" + ((IntStateRecord) SnapshotKt.current(this.current)).value + ")@" + hashCode();
    }
}
