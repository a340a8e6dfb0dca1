/*
 * Keeps the state of a suspended startTrackingTable call. The lock, the current table name, the
 * table array with its index and count, and the suspension label carry across its two suspension
 * points. invokeSuspend re-enters the call with this object.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
    c = "androidx.room.TriggerBasedInvalidationTracker",
    f = "InvalidationTracker.kt",
    l = {328, 333},
    m = "startTrackingTable")
public final class StartTrackingTableContinuation extends ContinuationImpl {
  public QueryExecutor lock;
  public String tableName;
  public String[] tableNames;
  public int tableIndex;
  public Object result;
  public int label;

  public int resultMask;

  public int count;
  public final TableTriggerTracker tracker;

  public StartTrackingTableContinuation(TableTriggerTracker tracker, ContinuationImpl completion) {
    super(completion);
    this.tracker = tracker;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit of resultMask marks a resumption, so the call restores its saved fields instead
    // of starting over.
    this.resultMask |= Integer.MIN_VALUE;
    return TableTriggerTracker.startTrackingTable(this.tracker, null, 0, this);
  }
}
