/*
 * Decides whether app startup timing was captured completely, at the moment it is invoked as a
 * no-argument function. It stamps the current uptime as the first-draw time in the shared
 * AppStartTimes fields. It requires every earlier stamp to be nonzero and less than 30 seconds
 * between process start and first draw. It then hands a Success or Failure result to the tracker's
 * clock callback.
 */
package unnamed;

import android.content.Intent;
import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AppStartCheck extends ArityLambda implements Function0 {

    public final ActivityLifecycleTracker tracer;
    public final StartMarker startMarker;

    public AppStartCheck(ActivityLifecycleTracker activityLifecycleTracker, StartMarker marker) {
        super(0);
        this.tracer = activityLifecycleTracker;
        this.startMarker = marker;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long uptimeMillis = SystemClock.uptimeMillis();
        AppStartTimes.firstDraw = uptimeMillis;
        long processStart = AppStartTimes.processStart;
        // Example: processStart 1000 and uptime 32000 give 31000, which is at least 30000, so
        // valid is false; any zero stamp also makes it false.
        boolean valid = (processStart == 0 || AppStartTimes.contentProviderStart == 0 || AppStartTimes.appCreateStart == 0 || AppStartTimes.appCreateEnd == 0 || uptimeMillis == 0 || uptimeMillis - processStart >= 30000) ? false : true;
        StartupCallback callback = this.tracer.clock;
        if (valid) {
            AppStartTimes.Timings timings = new AppStartTimes.Timings(0);
            Intent intent = AppStartTimes.launchIntent;
            String label = AppStartTimes.launchLabel;
            String detail = AppStartTimes.launchDetail;
            // On success the callback gets a Timings(0) and the marker, plus the launch label,
            // detail and intent read from AppStartTimes.
            callback.invoke(new StartupResult.Success(timings, this.startMarker, label, detail, intent));
        } else {
            // The message names the first check that failed, in the same order as the test above;
            // the exceeded-time text reports firstDraw minus processStart, which equals the
            // difference just tested because firstDraw was set from that uptime.
            callback.invoke(new StartupResult.Failure(new IllegalStateException(processStart == 0 ? "Not able to track process start time" : AppStartTimes.contentProviderStart == 0 ? "Not able to track content provider start time" : AppStartTimes.appCreateStart == 0 ? "Not able to App created. Please make sure that AppStartUpTracer.start() added before super.onCreate() on App OnCreate." : AppStartTimes.appCreateEnd == 0 ? "Not able to track the end of App.onCreate()" : uptimeMillis == 0 ? "Not able to track first draw" : uptimeMillis - processStart >= 30000 ? TextConcat.join(new StringBuilder("Process start to first draw is "), AppStartTimes.firstDraw - AppStartTimes.processStart, ". it exceeded 30 Sec. check android.os.Process.getStartUptimeMillis() returning right values") : "unknown")));
        }
        return Unit.INSTANCE;
    }
}
