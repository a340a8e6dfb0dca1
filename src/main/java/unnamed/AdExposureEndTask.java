/*
 * Ends one exposure of an ad unit on the shared AdExposureTracker by lowering that unit's count in
 * counts. When the count reaches zero, the time since the unit's entry in startTimes is recorded
 * as its exposure. When no unit is left open, the time since totalStart is recorded too. An id
 * that has no count only logs a warning.
 */
package unnamed;

public final class AdExposureEndTask
        implements Runnable {

    public final String adUnitId;

    public final long timestampMs;

    public final AdExposureTracker tracker;

    public AdExposureEndTask(AdExposureTracker adexposuretracker, String s, long l) {
        adUnitId = s;
        timestampMs = l;
        tracker = adexposuretracker;
    }

    @Override
    public final void run() {
        AdExposureTracker adexposuretracker = tracker;
        String s = adUnitId;
        long l = timestampMs;
        // The tracker is made ready before any of its maps is read.
        adexposuretracker.ensureReady();
        Preconditions7.checkNotNull(s);
        ExposureMap exposuremap = adexposuretracker.counts;
        Integer integer = (Integer) exposuremap.get(s);
        MeasurementRuntime runtime = adexposuretracker.analytics;
        if (integer != null) {
            AdSession adsession = runtime.session;
            Diagnostics diagnostics = runtime.diagnostics;
            MeasurementRuntime.checkSession(adsession);
            // One record is created here and serves both recordExposure and recordTotal within the
            // same run.
            FileRecord filerecord = adsession.createRecord(false);
            // Example: a count of 2 becomes 1 and is stored back, while a count of 1 reaches 0 and
            // removes the unit.
            int i = integer.intValue() - 1;
            if (i == 0) {
                exposuremap.remove(s);
                ExposureMap exposuremap1 = adexposuretracker.startTimes;
                Long long2 = (Long) exposuremap1.get(s);
                if (long2 == null) {
                    MeasurementRuntime.checkDiagnostics(diagnostics);
                    diagnostics.logger.warn("First ad unit exposure time was never set");
                } else {
                    // Exposure time is end minus start, e.g. 5000 - 2000 = 3000 ms.
                    long l1 = l - long2;
                    exposuremap1.remove(s);
                    adexposuretracker.recordExposure(s, l1, filerecord);
                }
                if (exposuremap.isEmpty()) {
                    long l2 = adexposuretracker.totalStart;
                    // Zero means no total start is set, and writing zero back after recording
                    // returns it to that state.
                    if (l2 == 0L) {
                        MeasurementRuntime.checkDiagnostics(diagnostics);
                        diagnostics.logger.warn("First ad exposure time was never set");
                    } else {
                        adexposuretracker.recordTotal(l - l2, filerecord);
                        adexposuretracker.totalStart = 0L;
                    }
                }
            } else {
                exposuremap.put(s, i);
            }
        } else {
            Diagnostics diagnostics1 = runtime.diagnostics;
            MeasurementRuntime.checkDiagnostics(diagnostics1);
            diagnostics1.logger.warnWithValue(s, "Call to endAdUnitExposure for unknown ad unit id");
        }
    }
}
