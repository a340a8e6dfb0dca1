/*
 * Coroutine body that reports slow activity starts to the tracker's event tracker. A Finished
 * event is reported when its elapsed time exceeds 5000 ms. A StateChanged event adds the delay
 * that belongs to its lifecycle state and is reported when the total passes that state's
 * threshold. Each report combines total time, activity name and, for state changes, the state name
 * with the parameters from StartupTracker.buildParams. The body never suspends and returns Unit on
 * every path except the throwing branch.
 */
package unnamed;

import java.util.Map;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "ru.syredex.android.common.tracking.StartupTracker$track$2", f = "StartupTracker.kt", l = {}, m = "invokeSuspend", v = 2)
public final class StartupTrackerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ActivityEvent event;
    public final StartupTracker tracker;

    // Captures the event and the tracker; create copies both into a fresh instance for each run.
    public StartupTrackerLambda(ActivityEvent activityEvent, StartupTracker startupTracker, Continuation<? super StartupTrackerLambda> continuation) {
        super(2, (Continuation) continuation);
        this.event = activityEvent;
        this.tracker = startupTracker;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new StartupTrackerLambda(this.event, this.tracker, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke builds a new instance and runs its body at once, passing Unit as the result.
        return ((StartupTrackerLambda) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        EventTracker eventTracker = this.tracker.getEventTracker();
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the event is examined.
        ResultKt.throwOnFailure(result);
        ActivityEvent activityEvent = this.event;
        if (activityEvent instanceof ActivityEvent.Finished) {
            ActivityEvent.Finished finished = (ActivityEvent.Finished) activityEvent;
            long elapsed = finished.getTiming().getElapsed();
            // The comparison is strict, so exactly 5000 ms is not reported.
            if (elapsed > 5000L) {
                Map buildParams = StartupTracker.buildParams(finished.getParams());
                // Kotlin's map plus lets the right-hand map win on duplicate keys, so same-named
                // entries from buildParams override total_time or activity_name.
                eventTracker.sendEvent(MapsKt.plus(MapsKt.mapOf(new Pair("total_time", String.valueOf(elapsed)), new Pair("activity_name", String.valueOf(finished.getActivityName()))), buildParams), 2131952429);
            }
        } else if (activityEvent instanceof ActivityEvent.StateChanged) {
            ActivityEvent.StateChanged stateChanged = (ActivityEvent.StateChanged) activityEvent;
            TimingInfo timingInfo = stateChanged.getTiming();
            LifecycleState lifecycleState = stateChanged.getState();
            long createdDelay = timingInfo.getCreatedDelay();
            long startedDelay = timingInfo.getStartedDelay();
            long total = timingInfo.getElapsed();
            boolean slow = false;
            int eventName;
            // Each lifecycle state has its own threshold for a slow start
            switch (lifecycleState) {
                case CREATED_NO_STATE:
                case CREATED_WITH_STATE:
                    // Created states add createdDelay before the 2000 ms check: elapsed 1500 plus
                    // a created delay of 700 gives 2200, which is slow.
                    total += createdDelay;
                    if (total > 2000L) {
                        slow = true;
                    }
                    eventName = 2131952431;
                    break;
                case STARTED:
                    eventName = 2131952430;
                    // STARTED adds startedDelay and compares with 1000 ms; RESUMED compares
                    // elapsed alone with 1000 ms.
                    total += startedDelay;
                    if (total > 1000L) {
                        slow = true;
                    }
                    break;
                case RESUMED:
                    eventName = 2131952430;
                    if (total > 1000L) {
                        slow = true;
                    }
                    break;
                default:
                    // Any other lifecycle state throws instead of being ignored.
                    throw new NoWhenBranchMatchedException();
            }
            if (slow) {
                Map buildParams2 = StartupTracker.buildParams(stateChanged.getParams());
                // total_time carries the adjusted total, not the raw elapsed time.
                eventTracker.sendEvent(MapsKt.plus(MapsKt.mapOf(new Pair("activity_state", lifecycleState.name()), new Pair("total_time", String.valueOf(total)), new Pair("activity_name", String.valueOf(stateChanged.getActivityName()))), buildParams2), eventName);
            }
        }
        return Unit.INSTANCE;
    }
}
