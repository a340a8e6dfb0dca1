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

    public final Function1<AppStartTimes.Report, Unit> onFirstFrame;
    public final App app;
    public final Function1<ActivityEvent, Unit> clock;

    public boolean resumed = false;
    public boolean created = false;

    public boolean firstFrameDrawn = false;

    public ActivityLifecycleTracker(App app, Function1 onFirstFrame, Function1 appClock) {
        onFirstFrame.getClass();
        this.app = app;
        this.onFirstFrame = onFirstFrame;
        this.clock = appClock;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        activity.getClass();

        ActivityLifecycleTracker2.recordCreate(activity, bundle);

        if (!created) {
            created = true;
            AppStartTimes.firstActivityCreatedTime = SystemClock.uptimeMillis();

            AppStartTimes.firstActivityName = activity.getLocalClassName();
            AppStartTimes.firstActivityReferrer = String.valueOf(activity.getReferrer());

            AppStartTimes.firstActivityIntent = activity.getIntent();
        }

        if (!firstFrameDrawn) {
            Window w = activity.getWindow();

            View decorView = null;
            if (w != null) {
                decorView = w.getDecorView();
            }
            if (decorView != null) {
                final class FirstFrameCallback extends u76 implements Function0 {
                    public FirstFrameCallback() {
                        super(0);
                    }

                    @Override
                    public final Object invoke() {
                        ActivityLifecycleTracker tracker = ActivityLifecycleTracker.this;
                        if (!tracker.firstFrameDrawn) {
                            tracker.firstFrameDrawn = true;
                            long uptimeMillis = SystemClock.uptimeMillis();
                            AppStartTimes.firstDrawTime = uptimeMillis;
                            long processStart = AppStartTimes.processStartTime;
                            // report only when every start mark is set and the start took under 30 seconds
                            if (processStart != 0L && AppStartTimes.applicationCreateStartTime != 0L
                                    && AppStartTimes.applicationCreateEndTime != 0L && AppStartTimes.appInitDoneTime != 0L
                                    && uptimeMillis != 0L && uptimeMillis - processStart < 30000L) {
                                tracker.onFirstFrame.invoke(new AppStartTimes.Report(0));
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
                FirstFrameCallback callback = new FirstFrameCallback();
                if (decorView.getViewTreeObserver() != null) {
                    if (decorView.getViewTreeObserver().isAlive() && decorView.isAttachedToWindow()) {
                        try {
                            if (decorView.getViewTreeObserver() != null) {
                                decorView.getViewTreeObserver().addOnDrawListener(new OnNextDrawListener(decorView, callback));
                            }
                        } catch (IllegalStateException ignored) {
                            // the observer may die between the check and the registration
                        }
                    } else {
                        decorView.addOnAttachStateChangeListener(new OnAttachDrawListener(decorView, callback));
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        activity.getClass();

        Map createRecords = ActivityLifecycleTracker2.createRecords;

        String key = Integer.toHexString(System.identityHashCode(activity));
        key.getClass();

        createRecords.remove(key);
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        activity.getClass();

        Map keyRecords = ActivityLifecycleTracker2.keyRecords;

        String key = Integer.toHexString(System.identityHashCode(activity));
        key.getClass();

        keyRecords.remove(key);

        Executors.newSingleThreadExecutor(new SingleThreadFactory()).execute(new AppUpgradeInfoTask(this));
    }

    @Override
    public final void onActivityPreCreated(Activity activity, Bundle savedInstanceState) {
        activity.getClass();

        ActivityLifecycleTracker2.recordCreate(activity, savedInstanceState);
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        activity.getClass();

        ActivityLifecycleTracker2.recordResume(activity);
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        activity.getClass();

        ActivityLifecycleTracker2.recordStart(activity);
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        activity.getClass();

        String key = ActivityLifecycleTracker2.recordResume(activity);
        if (!resumed) {
            resumed = true;
            AppStartTimes.firstActivityResumedTime = SystemClock.uptimeMillis();
        }
        Executor executor = Executors.newSingleThreadExecutor(new SingleThreadFactory());
        executor.execute(new ForegroundCheckTask(activity, key, this));
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        activity.getClass();
        bundle.getClass();
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        activity.getClass();
        ActivityLifecycleTracker2.recordStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        activity.getClass();

        Map startRecords = ActivityLifecycleTracker2.startRecords;
        String key = Integer.toHexString(System.identityHashCode(activity));
        key.getClass();

        startRecords.remove(key);
    }
}
