/*
 * Caches a value computed from snapshot state and recomputes it only when what the calculation
 * read has changed. Each DerivedStateRecord keeps the value, a table of the state objects read
 * with the nesting level of each read, a hash over those dependencies, and the snapshot id and
 * write count at which it was last confirmed valid. getValue and getCurrentRecord both go through
 * recalculate, which reuses a record that isValid accepts and otherwise reruns the calculation
 * under Snapshot.observe and writes a fresh record. The thread-local nestedCount tracks how deeply
 * derived calculations are nested on the current thread.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DerivedState<T> extends StateObjectImpl implements ComputedState<T> {
    /**
     * Runs inside Snapshot.observe, so every state object it reads is recorded in the new record's
     * dependency table.
     */
    public final Function0<T> calculation;
    /**
     * Head of this object's record chain. The first record is tagged with the snapshot id current
     * at construction and holds UNSET, so the first read always calculates.
     */
    public DerivedStateRecord<T> firstStateRecord;

    public DerivedState(Function0 calculation) {
        this.calculation = calculation;
        firstStateRecord = new DerivedStateRecord<>(SnapshotKt.currentSnapshot().id());
    }

    @Override
    public final void setFirstStateRecord(StateRecord record) {
        // getClass() throws NullPointerException on a null record before the cast.
        record.getClass();
        this.firstStateRecord = (DerivedStateRecord) record;
    }

    @Override
    public final SnapshotMutationPolicy<T> getMutationPolicy() {
        return null;
    }

    @Override
    public final StateRecord getFirstStateRecord() {
        return this.firstStateRecord;
    }

    @Override
    public final T getValue() {
        // The current snapshot's read observer is told about this derived state before the value
        // is resolved.
        Function1<Object, Unit> readObserver = SnapshotKt.currentSnapshot().readObserver();
        if (readObserver != null) {
            readObserver.invoke(this);
        }
        Snapshot snapshotCurrentSnapshot = SnapshotKt.currentSnapshot();
        // force is true here, so even a still-valid record replays its dependency reads to the
        // snapshot's read observer before the cached value is returned.
        return (T) recalculate(SnapshotKt.readable(this.firstStateRecord, snapshotCurrentSnapshot), snapshotCurrentSnapshot, true, this.calculation).currentValue;
    }

    @Override
    public final DerivedStateRecord getCurrentRecord() {
        Snapshot snapshotCurrentSnapshot = SnapshotKt.currentSnapshot();
        // force is false here, so a valid record is returned as it is and no reads are replayed.
        return recalculate(SnapshotKt.readable(this.firstStateRecord, snapshotCurrentSnapshot), snapshotCurrentSnapshot, false, this.calculation);
    }

    /**
     * Returns a record valid for snapshot: the given one if isValid accepts it, otherwise a newly
     * written record holding the calculation's fresh result. On either path the apply-set
     * observers are started first and ended on both success and failure.
     */
    public final DerivedStateRecord<T> recalculate(DerivedStateRecord<T> derivedState, Snapshot snapshot, boolean force, Function0<? extends T> calculation) {
        if (derivedState.isValid(this, snapshot)) {
            if (!force) {
                return derivedState;
            }
            ApplySet applySet = ApplySetHolder.currentApplySet();
            Object[] observers = applySet.observers;
            int observerCount = applySet.size;
            for (int i = 0; i < observerCount; i++) {
                ((ObserverSession) observers[i]).start();
            }
            try {
                // Replays every recorded dependency read, so observers of this snapshot pick up
                // the same dependencies as the original calculation.
                ScatterTable dependencies = derivedState.dependencies;
                ContextValue<IntRef2> contextValue = SnapshotThreadLocals.nestedCount;
                IntRef2 nesting = contextValue.get();
                if (nesting == null) {
                    nesting = new IntRef2(0);
                    contextValue.set(nesting);
                }
                // baseLevel is the caller's depth. Each recorded level is added to it during the
                // replay, and it is restored afterwards.
                int baseLevel = nesting.element;
                Object[] keys = dependencies.keys;
                int[] values = dependencies.values;
                long[] metadata = dependencies.metadata;
                // The table keeps eight one-byte slot markers per long in metadata, and groups are
                // walked from 0 to lastIndex. For example, a metadata array of 3 longs gives a
                // lastIndex of 1.
                int lastIndex = metadata.length - 2;
                if (lastIndex >= 0) {
                    int group = 0;
                    while (true) {
                        long slots = metadata[group];
                        // A group is skipped only when the mask test finds the high bit set in
                        // every byte. Such a group holds no byte below 128, so it has no entry the
                        // inner loop would visit.
                        if ((slots & ((~slots) << 7) & (-9187201950435737472L)) != -9187201950435737472L) {
                            // count is 8 for a group before lastIndex and 7 for lastIndex itself.
                            // With group 1 and lastIndex 1, ~0 >>> 31 is 1, and the shorter group
                            // then ends the walk.
                            int count = 8 - ((~(group - lastIndex)) >>> 31);
                            for (int slot = 0; slot < count; slot++) {
                                // A byte below 128 marks an occupied slot, whose key and level sit
                                // at index group*8 + slot.
                                if ((255 & slots) < 128) {
                                    int index = (group << 3) + slot;
                                    Object key = keys[index];
                                    int level = values[index];
                                    StateObject stateObject = (StateObject) key;
                                    // Each read is replayed at its recorded depth on top of the
                                    // caller's depth. With baseLevel 1 and a stored level of 2,
                                    // nesting is 3 while the observer runs.
                                    nesting.element = baseLevel + level;
                                    Function1<Object, Unit> readObserver = snapshot.readObserver();
                                    if (readObserver != null) {
                                        readObserver.invoke(stateObject);
                                    }
                                }
                                slots >>= 8;
                            }
                            if (count != 8) {
                                break;
                            }
                        }
                        if (group == lastIndex) {
                            break;
                        }
                        group++;
                    }
                }
                // Restores the caller's depth before the observers are ended.
                nesting.element = baseLevel;
                Unit unit = Unit.INSTANCE;
                Object[] endingObservers = applySet.observers;
                int endingCount = applySet.size;
                for (int i = 0; i < endingCount; i++) {
                    ((ObserverSession) endingObservers[i]).end();
                }
                return derivedState;
            } catch (Throwable th) {
                Object[] endingObservers = applySet.observers;
                int endingCount = applySet.size;
                for (int i = 0; i < endingCount; i++) {
                    ((ObserverSession) endingObservers[i]).end();
                }
                throw th;
            }
        }
        // On the invalid path, a fresh table collects the dependencies of the new calculation
        // instead of reusing the old one.
        ScatterTable newDependencies = new ScatterTable<>(null);
        ContextValue<IntRef2> contextValue = SnapshotThreadLocals.nestedCount;
        IntRef2 nesting = contextValue.get();
        if (nesting == null) {
            nesting = new IntRef2(0);
            contextValue.set(nesting);
        }
        int baseLevel = nesting.element;
        ApplySet applySet = ApplySetHolder.currentApplySet();
        Object[] observers = applySet.observers;
        int observerCount = applySet.size;
        for (int i = 0; i < observerCount; i++) {
            ((ObserverSession) observers[i]).start();
        }
        // The calculation runs one level deeper than the caller. DerivedStateObserver receives the
        // new table and baseLevel so it can record each read.
        int nextLevel = baseLevel + 1;
        Object result;
        try {
            nesting.element = nextLevel;
            // observe runs calculation with the DerivedStateObserver passed in, and the return
            // value becomes the new cached value.
            result = Snapshot.Companion.observe(new DerivedStateObserver(this, nesting, newDependencies, baseLevel), calculation);
            nesting.element = baseLevel;
        } finally {
            Object[] endingObservers = applySet.observers;
            int endingCount = applySet.size;
            for (int i = 0; i < endingCount; i++) {
                ((ObserverSession) endingObservers[i]).end();
            }
        }
        Object lock = SnapshotKt.lock;
        DerivedStateRecord record;
        // Under the global snapshot lock, a writable record for the current snapshot first copies
        // the old record, then receives the new dependencies, a hash over them and the result. The
        // hash must come after the table is set, because computeHash reads this.dependencies.
        synchronized (lock) {
            Snapshot snapshotCurrentSnapshot = SnapshotKt.currentSnapshot();
            DerivedStateRecord<T> derivedStateRecord = this.firstStateRecord;
            StateRecord writable;
            synchronized (lock) {
                writable = SnapshotKt.writableRecord(derivedStateRecord, this);
                writable.assignFrom(derivedStateRecord);
                // Tags the writable record with the id of the snapshot that is current at write
                // time.
                writable.snapshotId = snapshotCurrentSnapshot.id();
            }
            record = (DerivedStateRecord) writable;
            record.dependencies = newDependencies;
            record.resultHash = record.computeHash(this, snapshotCurrentSnapshot);
            record.currentValue = result;
        }
        IntRef2 currentNesting = SnapshotThreadLocals.nestedCount.get();
        // Only the outermost calculation (depth 0 on this thread) notifies writes and stamps the
        // record with the snapshot's id and write count. A nested calculation does not stamp it,
        // so isValid compares hashes on the next read.
        if (currentNesting != null && currentNesting.element == 0) {
            SnapshotKt.currentSnapshot().notifyWrites();
            synchronized (lock) {
                Snapshot snapshotCurrentSnapshot2 = SnapshotKt.currentSnapshot();
                record.validSnapshotId = snapshotCurrentSnapshot2.id();
                record.validationCount = snapshotCurrentSnapshot2.writeCount();
                Unit unit2 = Unit.INSTANCE;
            }
            return record;
        }
        return record;
    }

    @Override
    public final String toString() {
        DerivedState.DerivedStateRecord derivedStateRecord = (DerivedStateRecord) SnapshotKt.current(this.firstStateRecord);
        StringBuilder builder = new StringBuilder("DerivedState(value=");
        DerivedState.DerivedStateRecord derivedStateRecord2 = (DerivedStateRecord) SnapshotKt.current(this.firstStateRecord);
        // The value is shown only when isValid accepts the record; otherwise the text is "<Not
        // calculated>". The check itself may compute a hash and update the record's validation
        // stamp.
        return builder.append(derivedStateRecord2.isValid(this, SnapshotKt.currentSnapshot()) ? String.valueOf(derivedStateRecord2.currentValue) : "<Not calculated>").append(")@")
                .append(hashCode()).toString();
    }

    /**
     * One version of the derived value for a snapshot, carrying the data isValid needs to decide
     * whether that version can be reused.
     */
    public static final class DerivedStateRecord<T> extends StateRecord {
        // Marks a record whose value has not been calculated yet.
        public static final Object UNSET = new Object();

        /**
         * Snapshot id and write count at the last confirmed validation. When both still match,
         * isValid skips hashing.
         */
        public long validSnapshotId;
        public Object currentValue;
        public int validationCount;
        /**
         * Result of computeHash at the time currentValue was stored. A later mismatch means the
         * dependencies now resolve differently.
         */
        public int resultHash;
        /**
         * Maps each state object read to its nesting level. Level 1 is a direct read by this
         * calculation.
         */
        public ScatterTable dependencies;

        public DerivedStateRecord(long snapshotId) {
            super(snapshotId);
            // A new record shares the empty table and holds UNSET, so isValid rejects it until a
            // value is stored.
            ScatterTable<Object> empty = SharedObjectHolder.EMPTY;
            empty.getClass();
            dependencies = empty;
            currentValue = UNSET;
        }

        @Override
        public final void assignFrom(StateRecord record) {
            record.getClass();
            DerivedStateRecord other = (DerivedStateRecord) record;
            // Copies the dependencies, value and hash but not the validation stamp, so a copied
            // record is checked again by hash.
            this.dependencies = other.dependencies;
            this.currentValue = other.currentValue;
            this.resultHash = other.resultHash;
        }

        @Override
        public final StateRecord createRecord() {
            // This no-argument form tags the new record with the current snapshot's id.
            long snapshotId = SnapshotKt.currentSnapshot().id();
            return new DerivedStateRecord<>(snapshotId);
        }

        @Override
        public final StateRecord createRecord(long snapshotId) {
            return new DerivedStateRecord<>(snapshotId);
        }

        public final boolean isValid(DerivedState<?> derivedState, Snapshot snapshot) {
            boolean z;
            synchronized (SnapshotKt.lock) {
                // z is true when either the snapshot id or its write count differs from the stamp,
                // meaning something may have been written since the last check.
                z = this.validSnapshotId != snapshot.id() || this.validationCount != snapshot.writeCount();
            }
            boolean z2 = true;
            // The record is invalid if no value was ever stored, or if something may have changed
            // and the recomputed hash differs. With an unchanged stamp and a stored value, the
            // hash is never computed.
            if (this.currentValue == DerivedStateRecord.UNSET || (z && this.resultHash != computeHash(derivedState, snapshot))) {
                z2 = false;
            }
            // A record that passed a hash check is restamped, so the next check with the same
            // snapshot id and write count takes the fast path.
            if (z2 && z) {
                synchronized (SnapshotKt.lock) {
                    this.validSnapshotId = snapshot.id();
                    this.validationCount = snapshot.writeCount();
                    Unit unit = Unit.INSTANCE;
                }
            }
            return z2;
        }

        /**
         * Starts from 7 and folds in the identity of the record each direct dependency currently
         * resolves to, plus that record's snapshot id. The hash therefore follows which record
         * each direct input resolves to, and an empty table gives 7.
         */
        public final int computeHash(DerivedState<?> derivedState, Snapshot snapshot) {
            ScatterTable dependencies;
            synchronized (SnapshotKt.lock) {
                dependencies = this.dependencies;
            }
            int hash = 7;
            if (dependencies.size != 0) {
                ApplySet applySet = ApplySetHolder.currentApplySet();
                Object[] observers = applySet.observers;
                int observerCount = applySet.size;
                for (int i = 0; i < observerCount; i++) {
                    ((ObserverSession) observers[i]).start();
                }
                try {
                    Object[] keys = dependencies.keys;
                    int[] values = dependencies.values;
                    long[] metadata = dependencies.metadata;
                    int lastIndex = metadata.length - 2;
                    if (lastIndex >= 0) {
                        hash = 7;
                        int group = 0;
                        while (true) {
                            long slots = metadata[group];
                            if ((((~slots) << 7) & slots & (-9187201950435737472L)) != -9187201950435737472L) {
                                int count = 8 - ((~(group - lastIndex)) >>> 31);
                                for (int slot = 0; slot < count; slot++) {
                                    if ((255 & slots) < 128) {
                                        int index = (group << 3) + slot;
                                        Object key = keys[index];
                                        int level = values[index];
                                        StateObject stateObject = (StateObject) key;
                                        // Only direct reads (level 1) are hashed. A deeper read
                                        // reaches the hash only through a level-1 derived state,
                                        // which is recalculated here and has its dependency keys
                                        // folded in.
                                        if (level == 1) {
                                            StateRecord record;
                                            if (stateObject instanceof DerivedState) {
                                                DerivedState derived = (DerivedState) stateObject;
                                                // A nested derived state is brought up to date
                                                // first, without replaying reads, so its record
                                                // reflects the current snapshot.
                                                DerivedStateRecord derivedRecord = derived.recalculate(SnapshotKt.readable(derived.firstStateRecord, snapshot), snapshot, false, derived.calculation);
                                                record = derivedRecord;
                                                ScatterTable nested = derivedRecord.dependencies;
                                                Object[] nestedKeys = nested.keys;
                                                long[] nestedMetadata = nested.metadata;
                                                int nestedLastIndex = nestedMetadata.length - 2;
                                                if (nestedLastIndex >= 0) {
                                                    int nestedGroup = 0;
                                                    while (true) {
                                                        long nestedSlots = nestedMetadata[nestedGroup];
                                                        if ((((~nestedSlots) << 7) & nestedSlots & (-9187201950435737472L)) != -9187201950435737472L) {
                                                            int nestedCount = 8 - ((~(nestedGroup - nestedLastIndex)) >>> 31);
                                                            for (int nestedSlot = 0; nestedSlot < nestedCount; nestedSlot++) {
                                                                if ((255 & nestedSlots) < 128) {
                                                                    // Each key of the nested state's dependencies is
                                                                    // folded in by identity, so a change in which
                                                                    // objects it reads changes this hash.
                                                                    hash = (hash * 31) + System.identityHashCode((StateObject) nestedKeys[(nestedGroup << 3) + nestedSlot]);
                                                                }
                                                                nestedSlots >>= 8;
                                                            }
                                                            if (nestedCount != 8) {
                                                                break;
                                                            }
                                                        }
                                                        if (nestedGroup == nestedLastIndex) {
                                                            break;
                                                        }
                                                        nestedGroup++;
                                                    }
                                                }
                                            } else {
                                                record = SnapshotKt.readable(stateObject.getFirstStateRecord(), snapshot);
                                            }
                                            // Worked example: one plain dependency whose record
                                            // has identity hash h and snapshotId s gives (7*31 +
                                            // h)*31 + Long.hashCode(s), that is (217 + h)*31 +
                                            // Long.hashCode(s).
                                            hash = (((hash * 31) + System.identityHashCode(record)) * 31) + Long.hashCode(record.snapshotId);
                                        }
                                    }
                                    slots >>= 8;
                                }
                                if (count != 8) {
                                    break;
                                }
                            }
                            if (group == lastIndex) {
                                break;
                            }
                            group++;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                    Object[] endingObservers = applySet.observers;
                    int endingCount = applySet.size;
                    for (int i = 0; i < endingCount; i++) {
                        ((ObserverSession) endingObservers[i]).end();
                    }
                    // The observers are ended before the hash is returned, and in the catch below
                    // they are ended before the rethrow.
                    return hash;
                } catch (Throwable th) {
                    Object[] endingObservers = applySet.observers;
                    int endingCount = applySet.size;
                    for (int i = 0; i < endingCount; i++) {
                        ((ObserverSession) endingObservers[i]).end();
                    }
                    throw th;
                }
            }
            // No dependencies gives the fixed seed 7.
            return 7;
        }
    }
}
