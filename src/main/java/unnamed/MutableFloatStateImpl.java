/*
 * Float state kept as a chain of snapshot records that starts at firstRecord. Reads go through
 * SnapshotKt.readable. Writes return early if the current record already holds the value;
 * otherwise they get a writable record under SnapshotKt.lock and then notify the snapshot.
 * mergeRecords settles concurrent writes by comparing values.
 */
package unnamed;

import kotlin.Unit;

public class MutableFloatStateImpl extends FlagsHolder implements MutableFloatState, StateObject<Float> {
    public FloatStateRecord firstRecord;

    @Override
    public StateRecord getFirstRecord() {
        return this.firstRecord;
    }

    @Override
    public void setFirstRecord(StateRecord value) {
        this.firstRecord = (FloatStateRecord) value;
    }

    @Override
    public SnapshotMutationPolicy<Float> getPolicy() {
        return MutationPolicies.DEFAULT;
    }

    @Override
    public StateRecord mergeRecords(StateRecord stateRecord, StateRecord stateRecord2, StateRecord stateRecord3) {
        // Merges only when the second and third records hold the same float, e.g. 2.5 and 2.5, and
        // then returns the second; null reports a conflict. Float == never matches NaN, but it
        // treats 0.0 and -0.0 as equal.
        if (((FloatStateRecord) stateRecord2).value == ((FloatStateRecord) stateRecord3).value) {
            return stateRecord2;
        }
        return null;
    }

    @Override
    public float getFloatValue() {
        return SnapshotKt.readable(this.firstRecord, this).value;
    }

    @Override
    public void setFloatValue(float value) {
        Snapshot current;
        FloatStateRecord currentRecord = SnapshotKt.current(this.firstRecord);
        // An equal value returns before any record is written or any write is notified, so setting
        // 1.0 twice writes only once.
        if (currentRecord.value == value) {
            return;
        }
        FloatStateRecord record = this.firstRecord;
        synchronized(SnapshotKt.lock) {
            current = SnapshotKt.currentSnapshot();
            FloatStateRecord writableRecord = (FloatStateRecord) SnapshotKt.writable(record, this, current, currentRecord);
            writableRecord.value = value;
            Unit unit = Unit.INSTANCE;
        }
        // notifyWrite runs after the lock is released, using the snapshot captured inside it.
        SnapshotKt.notifyWrite(current, this);
    }

    @Override
    public String toString() {
        return "MutableFloatState(value=" + SnapshotKt.current(this.firstRecord).value + ")@" + this.hashCode();
    }

    public static final class FloatStateRecord extends StateRecord {
        public float value;

        public FloatStateRecord(long snapshotId, float value) {
            super(snapshotId);
            this.value = value;
        }

        @Override
        public StateRecord create() {
            // The new record takes the current snapshot's id and copies this record's value.
            return create(SnapshotKt.currentSnapshot().getId());
        }

        @Override
        public StateRecord create(long id) {
            return new FloatStateRecord(id, this.value);
        }

        @Override
        public void assign(StateRecord value) {
            this.value = ((FloatStateRecord) value).value;
        }
    }
}
