/*
 * Records app-startup timestamps and per-activity bookkeeping from Android activity lifecycle
 * callbacks. The first onActivityCreated stores the first activity's uptime, name, referrer and
 * intent in StartupTimes, and the first resume stores the resume uptime. The created, resumed and
 * firstFrameDrawn flags make each of these one-shot. Until a frame has been drawn, each created
 * activity's decor view gets a draw hook that stamps the first-draw uptime and hands StartupTimes
 * to onFirstFrame. Create, start and key records live in ActivityLifecycleTracker2 maps, and
 * destroy, stop and pause remove the matching entry; pause and resume also launch background
 * tasks.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;

import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.syredex.android.common.app.App;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Receives StartupTimes.INSTANCE at most once, from the first-frame hook, and only when every
     * startup mark is set.
     */
    public final Function1<StartupTimes, Unit> onFirstFrame;
    public final App app;
    public final Function1<ActivityEvent, Unit> clock;

    public boolean resumed = false;
    public boolean created = false;

    /**
     * Checked before a draw hook is installed and again inside it, so once any activity draws,
     * later activities get no hook and hooks still pending do nothing.
     */
    public boolean firstFrameDrawn = false;

    public ActivityLifecycleTracker(App app, Function1 onFirstFrame, Function1 appClock) {
        // getClass() throws NullPointerException for a null onFirstFrame; app and appClock are
        // stored without a check.
        onFirstFrame.getClass();
        this.app = app;
        this.onFirstFrame = onFirstFrame;
        this.clock = appClock;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();

        // Every creation is recorded, even after the one-shot startup fields below are filled.
        ActivityLifecycleTracker2.recordCreate(activity, bundle);

        if (!created) {
            created = true;
            StartupTimes.firstActivityCreatedUptime = SystemClock.uptimeMillis();

            StartupTimes.firstActivityName = activity.getLocalClassName();
            // String.valueOf turns a null referrer into the text "null" rather than leaving the
            // field null.
            StartupTimes.firstActivityReferrer = String.valueOf(activity.getReferrer());

            StartupTimes.firstActivityIntent = activity.getIntent();
        }

        if (!firstFrameDrawn) {
            Window w = activity.getWindow();

            // A missing window or decor view means no hook for this activity, so a later activity
            // may still capture the first frame.
            View decorView = null;
            if (w != null) {
                decorView = w.getDecorView();
            }
            if (decorView != null) {
                final class FirstFrameCallback extends kotlin.jvm.internal.Lambda implements Function0 {
                    public FirstFrameCallback() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.this;
                        if (!tracker.firstFrameDrawn) {
                            tracker.firstFrameDrawn = true;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            StartupTimes.firstDrawUptime = uptimeMillis;
                            // Example: processStart 1000 and a draw at 4500 give 3500 ms, under
                            // the 30000 limit, so the callback fires; if any mark is still 0,
                            // firstDrawUptime is stored but nothing is reported.
                            long processStart = StartupTimes.processStartUptime;
                            // report only when every start mark is set and the start took under 30 seconds
                            if (processStart != 0L && StartupTimes.appStartUptime != 0L
                                    && StartupTimes.lifecycleRegisteredUptime != 0L && StartupTimes.appInitDoneUptime != 0L
                                    && uptimeMillis != 0L && uptimeMillis - processStart < 30000L) {
                                tracker.onFirstFrame.invoke(StartupTimes.INSTANCE);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                FirstFrameCallback callback = new FirstFrameCallback();
                // A null observer leaves this activity without any hook.
                if (decorView.getViewTreeObserver() != null) {
                    // The draw listener is added directly only when the observer is alive and the
                    // view is attached; otherwise the callback goes to a DrawOnAttachListener
                    // registered for attach-state changes.
                    if (decorView.getViewTreeObserver().isAlive() && decorView.isAttachedToWindow()) {
                        try {
                            if (decorView.getViewTreeObserver() != null) {
                                decorView.getViewTreeObserver().addOnDrawListener(new NextDrawListener(decorView, callback));
                            }
                        } catch (IllegalStateException ignored) {
                            // the observer may die between the check and the registration
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(new DrawOnAttachListener(decorView, callback));
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();

        Map createRecords = ActivityLifecycleTracker2.createRecords;

        // The record key is the activity's identity hash in hex (identity hash 255 gives "ff"), so
        // removal matches only entries stored under that same form.
        String key = Integer.toHexString(System.identityHashCode(activity));
        key.getClass();

        createRecords.remove(key);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();

        Map keyRecords = ActivityLifecycleTracker2.keyRecords;

        // Pausing drops the key record, keyed the same way as in onActivityDestroyed.
        String key = Integer.toHexString(System.identityHashCode(activity));
        key.getClass();

        keyRecords.remove(key);

        // Each pause creates a new single-thread executor to run AppUpgradeInfoTask off the
        // calling thread.
        Executors.newSingleThreadExecutor().execute(new AppUpgradeInfoTask(this));
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();

        // recordCreate runs here and again from onActivityCreated.
        ActivityLifecycleTracker2.recordCreate(activity, savedInstanceState);
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        activity.getClass();

        // The key is computed and discarded here; onActivityResumed fetches it again.
        ActivityLifecycleTracker2.getActivityKey(activity);
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        activity.getClass();

        ActivityLifecycleTracker2.recordStart(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();

        String key = ActivityLifecycleTracker2.getActivityKey(activity);
        if (!resumed) {
            resumed = true;
            StartupTimes.firstActivityResumedUptime = SystemClock.uptimeMillis();
        }
        // Each resume runs ForegroundCheckTask with the activity key on its own new single-thread
        // executor.
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new ForegroundCheckTask(activity, key, this));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        // Both arguments are only null-checked; nothing is saved.
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        // Same start record as onActivityPreStarted writes.
        ActivityLifecycleTracker2.recordStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();

        Map startRecords = ActivityLifecycleTracker2.startRecords;
        String key = Integer.toHexString(System.identityHashCode(activity));
        key.getClass();

        // Stopping drops the start record that onActivityPreStarted and onActivityStarted wrote.
        startRecords.remove(key);
    }
}
