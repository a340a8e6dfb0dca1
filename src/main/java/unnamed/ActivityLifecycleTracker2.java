/*
 * Records, per Activity instance, the uptime at which it was first started, first created and
 * first keyed, using the instance's identity hash code in hex as the key in three static maps.
 * recordStart and recordCreate each act only when their map lacks the key: they store a record
 * with isFirst true, then append a callback to PendingTasks.tasks that, when run, replaces the
 * record with a copy whose isFirst is false. Only an append to an empty queue posts a
 * PendingTasksRunner to PendingTasks.handler. The maps are shared and unsynchronized, and all
 * three methods compute the same key for a given instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Tracker for Activity's lifecycle.
 */
public final class ActivityLifecycleTracker2 {
  /**
   * Create records by activity key, kept in insertion order; an entry holds isFirst true from
   * recordCreate until its queued callback runs.
   */
  public static final LinkedHashMap<String, CreateRecord> createRecords =
          new LinkedHashMap<>();

  /**
   * Start records by activity key; same isFirst lifecycle as createRecords.
   */
  public static final LinkedHashMap<String, StartRecord> startRecords =
          new LinkedHashMap<>();

  /**
   * First time getActivityKey saw each key; only that method writes here.
   */
  public static final LinkedHashMap<String, TimestampRecord> keyRecords =
          new LinkedHashMap<>();

  public static void recordStart(final Activity activity) {
    final long uptime = SystemClock.uptimeMillis();
    // Identity hash in hex, e.g. a hash of 255 gives the key "ff"; the same string is produced by
    // recordCreate and getActivityKey.
    final String key = Integer.toHexString(System.identityHashCode(activity));
    Map<String, StartRecord> records = startRecords;
    // A repeat start of the same instance is ignored, so the stored uptime stays that of the first
    // start.
    if (!records.containsKey(key)) {
      records.put(key, new StartRecord(true, uptime));
      // When run, rewrites the record with isFirst false but the original uptime; if the key is
      // gone by then, it adds nothing back. The 0 passed to Lambda is the arity of this
      // no-argument function.
      final class StartCallback extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
        @Override
        public Object invoke() {
          Map<String, StartRecord> records = startRecords;
          if (records.containsKey(key)) {
            records.put(key, new StartRecord(false, uptime));
          }

          return Unit.INSTANCE;
        }

        StartCallback() {
          super(0);
        }
      }

      ArrayList pending = PendingTasks.tasks;
      // Emptiness is read before the add; testing after it would never see an empty queue.
      boolean wasEmpty = pending.isEmpty();
      pending.add(new StartCallback());
      // Only the first queued task schedules the runner
      if (wasEmpty) {
        PendingTasks.handler.post(new PendingTasksRunner());
      }
    }
  }

  public static void recordCreate(final Activity activity, final Bundle bundle) {
    final String key = Integer.toHexString(System.identityHashCode(activity));
    Map<String, CreateRecord> records = createRecords;
    if (!records.containsKey(key)) {
      final long uptime = SystemClock.uptimeMillis();
      // String.valueOf turns a null referrer into the text "null", so the record field is never
      // null.
      final String referrer = String.valueOf(activity.getReferrer());
      final boolean hasSavedState = bundle != null;
      // Class name and intent are captured now; the callback below reads them again from the
      // activity when it runs, so its record reflects the activity at that later time.
      records.put(key, new CreateRecord(true, hasSavedState, referrer,
              Objects.requireNonNull(activity.getLocalClassName()), activity.getIntent(), uptime));
      final class CreateCallback extends kotlin.jvm.internal.Lambda<Object> implements Function0<Object> {
        @Override
        public Object invoke() {
          Map<String, CreateRecord> records = createRecords;
          if (records.containsKey(key)) {
            records.put(key, new CreateRecord(false, hasSavedState, referrer,
                    activity.getLocalClassName(), activity.getIntent(), uptime));
          }

          return Unit.INSTANCE;
        }

        CreateCallback() {
          super(0);
        }
      }

      ArrayList pending = PendingTasks.tasks;
      boolean wasEmpty = pending.isEmpty();
      pending.add(new CreateCallback());
      // Only the first queued task schedules the runner
      if (wasEmpty) {
        PendingTasks.handler.post(new PendingTasksRunner());
      }
    }
  }

  /**
   * Returns the same hex key the record methods use; only the first call for an instance stores a
   * TimestampRecord, later calls just return the key. The uptime is read before the lookup even
   * when it goes unused.
   */
  public static String getActivityKey(Activity activity) {
    final long uptimeMillis = SystemClock.uptimeMillis();
    String hexHashCode = Integer.toHexString(System.identityHashCode(activity));
    Map<String, TimestampRecord> records = keyRecords;
    if (records.containsKey(hexHashCode)) {
      return hexHashCode;
    } else {
      records.put(hexHashCode, new TimestampRecord(uptimeMillis));
      return hexHashCode;
    }
  }

  /**
   * Immutable snapshot of one activity creation; isFirst distinguishes the initial record from the
   * one written by the queued callback.
   */
  public static final class CreateRecord {
    public final boolean isFirst;
    public final boolean hasSavedState;
    public final String referrer;
    public final String localClassName;
    public final Intent intent;
    public final long uptimeMillis;

    public CreateRecord(
            boolean isFirst, boolean hasSavedState, String referrer,
            String localClassName, Intent intent, long uptimeMillis) {
      this.isFirst = isFirst;
      this.hasSavedState = hasSavedState;
      this.referrer = referrer;
      this.localClassName = localClassName;
      this.intent = intent;
      this.uptimeMillis = uptimeMillis;
    }
  }

  public static final class StartRecord {
    public final boolean isFirst;
    public final long uptimeMillis;

    public StartRecord(boolean isFirst, long uptimeMillis) {
      this.isFirst = isFirst;
      this.uptimeMillis = uptimeMillis;
    }
  }

  public static final class TimestampRecord {
    public final long uptimeMillis;

    public TimestampRecord(long uptimeMillis) {
      this.uptimeMillis = uptimeMillis;
    }
  }
}
