/*
 * Holds a Room database's trigger-based tracker together with the observer maps, pending set, lock
 * and monitor. The constructor gives the tracker a callback reference to
 * notifyInvalidatedObservers and then sets a TrackerCallback as its refresh callback. syncTriggers
 * delegates to the tracker and converts its result to Unit unless the tracker suspended.
 */
package unnamed;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.room.RoomDatabase;

public final class InvalidationTrackerHolder {
    public final RoomDatabase database;
    public final TriggerTracker tracker;
    public final ReentrantLock lock;
    public final PendingSyncSet pendingObservers;
    public final LinkedHashMap tableObservers;
    public final ObserverMap observers;
    public final Object monitor;

    public InvalidationTrackerHolder(RoomDatabase database, LinkedHashMap shadowTablesMap, LinkedHashMap viewTables, String... tableNames) {
        this.database = database;
        TriggerTracker triggerTracker = new TriggerTracker(database, shadowTablesMap, viewTables, tableNames, database.useTempTrackingTable, new NotifyObserversReference(1, this, InvalidationTrackerHolder.class, "notifyInvalidatedObservers", "notifyInvalidatedObservers(Ljava/util/Set;)V", 0));
        this.tracker = triggerTracker;
        tableObservers = new LinkedHashMap();
        lock = new ReentrantLock();
        observers = new ObserverMap();
        pendingObservers = new PendingSyncSet();
        Collections.newSetFromMap(new IdentityHashMap()).getClass();
        monitor = new Object();
        // The refresh callback is set only after the tracker is fully built and stored in tracker.
        triggerTracker.refreshCallback = new TrackerCallback(1, this);
    }

    public final Object syncTriggers(SuspendLambda suspendLambda) {
        Object result = this.tracker.syncTriggers(suspendLambda);
        // COROUTINE_SUSPENDED is passed through so the caller suspends; any other result becomes
        // Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    /**
     * Subclasses receive the set of table names reported as invalidated.
     */
    public abstract static class Observer {
        public abstract void onInvalidated(Set<String> tables);
    }
}
