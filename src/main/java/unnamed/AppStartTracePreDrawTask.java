/*
 * Runnable that, on its first run for a given AppStartTrace, adds a subtrace named
 * _experiment_preDrawFoQ to the trace's builder and passes that builder back to the trace's d
 * method.
 */
package unnamed;

import com.google.firebase.perf.metrics.AppStartTrace;

public final class AppStartTracePreDrawTask implements Runnable {
    public final AppStartTrace trace;

    public AppStartTracePreDrawTask(AppStartTrace appStartTrace) {
        this.trace = appStartTrace;
    }

    @Override
    public final void run() {
        AppStartTrace appStartTrace = this.trace;
        TraceRecord.Builder traceBuilder = appStartTrace.d;
        // A non-null p means an earlier run already recorded, so later runs return here and the
        // subtrace is added only once.
        if (appStartTrace.p != null) {
            return;
        }
        appStartTrace.p = new TimePoint();
        TraceRecord.Builder subtraceBuilder = TraceRecord.newBuilder();
        subtraceBuilder.setName("_experiment_preDrawFoQ");
        subtraceBuilder.setClientStartTimeMicros(appStartTrace.b().micros);
        subtraceBuilder.setDurationMicros(appStartTrace.b().durationMicrosUntil(appStartTrace.p));
        traceBuilder.addSubtrace(subtraceBuilder.build());
        appStartTrace.d(traceBuilder);
    }
}
