/*
 * Builds and emits an app-start event for one activity key, using timestamps recorded in
 * ActivityLifecycleTracker2's static maps. The event is produced only when both a key record and a
 * start record exist for the key. It combines three uptime deltas, the time since the first frame,
 * the process importance, and the creation record's class name, referrer and intent. The resulting
 * AppStart event goes to the tracker's clock function.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Intent;
import android.os.SystemClock;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Captures its inputs at construction but reads the shared maps only when invoked, so it sees
 * whatever records exist at that moment.
 */
public final class CachedProcessEventAction extends Lambda implements Function0 {

    public final String activityKey;
    public final ActivityLifecycleTracker tracker;
    public final ActivityManager.RunningAppProcessInfo processInfo;
    public final ActivityLifecycleTracker2.CreateRecord createRecord;
    public final EventSink eventSink;
    public final SessionCallback sessionCallback;

    public CachedProcessEventAction(String activityKey, ActivityLifecycleTracker tracker,
                                    ActivityManager.RunningAppProcessInfo processInfo,
                                    ActivityLifecycleTracker2.CreateRecord createRecord, EventSink eventSink,
                                    SessionCallback sessionCallback) {
        super(0);
        this.activityKey = activityKey;
        this.tracker = tracker;
        this.processInfo = processInfo;
        this.createRecord = createRecord;
        this.eventSink = eventSink;
        this.sessionCallback = sessionCallback;
    }

    @Override
    public final Object invoke() {
        Map keyRecords = ActivityLifecycleTracker2.keyRecords;
        String activityKey = this.activityKey;
        // If either the key record or the start record is missing, the action emits nothing and
        // still returns Unit.
        if (keyRecords.containsKey(activityKey)) {
            Map startRecords = ActivityLifecycleTracker2.startRecords;
            if (startRecords.containsKey(activityKey)) {
                Function1 clock = tracker.clock;
                // The three durations are now minus the key time, key minus create, and key minus
                // start. For example, create at 1000, start at 1200, key at 1500 and now at 2000
                // give 500, 500 and 300 ms.
                AppStartTimings timings = new AppStartTimings(
                        SystemClock.uptimeMillis()
                                - ((ActivityLifecycleTracker2.TimestampRecord) MapUtilsKt.getValue(keyRecords,
                                activityKey)).uptimeMillis,
                        ((ActivityLifecycleTracker2.TimestampRecord) MapUtilsKt.getValue(keyRecords,
                                activityKey)).uptimeMillis
                                - ((ActivityLifecycleTracker2.CreateRecord) MapUtilsKt.getValue(
                                ActivityLifecycleTracker2.createRecords, activityKey)).uptimeMillis,
                        ((ActivityLifecycleTracker2.TimestampRecord) MapUtilsKt.getValue(keyRecords,
                                activityKey)).uptimeMillis
                                - ((ActivityLifecycleTracker2.StartRecord) MapUtilsKt.getValue(startRecords,
                                activityKey)).uptimeMillis);
                Number firstFrameUptime = FirstFrameHolder.firstFrameUptime;
                Integer noImportance = null;
                Long sinceFirstFrame;
                // Without a recorded first frame, the since-first-frame value stays null rather
                // than zero.
                if (firstFrameUptime == null) {
                    sinceFirstFrame = null;
                } else {
                    long uptime = firstFrameUptime.longValue();
                    sinceFirstFrame = SystemClock.uptimeMillis() - uptime;
                }
                ActivityManager.RunningAppProcessInfo processInfo = this.processInfo;
                // Importance is null when no process info was supplied.
                Integer importance = processInfo != null ? Integer.valueOf(processInfo.importance) : noImportance;
                ActivityLifecycleTracker2.CreateRecord createRecord = this.createRecord;
                String localClassName = createRecord.localClassName;
                String referrer = createRecord.referrer;
                Intent intent = createRecord.intent;
                clock.invoke(new Events.AppStart(timings, eventSink, sessionCallback, importance,
                        sinceFirstFrame, localClassName, referrer, intent));
            }
        }

        return Unit.INSTANCE;
    }
}
