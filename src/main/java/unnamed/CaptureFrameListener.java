/*
 * Waits for the first camera capture result that settles a decision and publishes that decision
 * once through resultChannel. onRemove arms a start gate with a timestamp, and onFrame ignores
 * frames until the gate exists and any frame from before its timestamp. For a later frame, onFrame
 * checks the sensor-timestamp gap, then the frame delta, then the filter, and completes the
 * channel with the first that applies. onStop and onCancel complete it with code 3 and no source.
 * onFrame returns true once a decision exists and false when it skips a frame.
 */
package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class CaptureFrameListener implements TimedCallback {

    public volatile FrameTimestamp baseFrame;
    public volatile Long baseTimestamp;
    public StartGate startGate;
    public final Function1<? super CaptureResultSource, Boolean> filter;
    public final Integer maxFrameDelta;
    public final Long maxTimestampGap;

    public final ChangeChannel<CaptureDecision> resultChannel = new ChangeChannel<>();

    public CaptureFrameListener(Function1<? super CaptureResultSource, Boolean> filter, Integer maxFrameDelta, Long maxTimestampGap) {
        this.filter = filter;
        this.maxFrameDelta = maxFrameDelta;
        this.maxTimestampGap = maxTimestampGap;
    }

    public CaptureFrameListener(Map map) {
        // The map form filters through ResultKeyFilter over the map and sets no frame-delta or
        // timestamp-gap limit, so only the filter or a stop completes it.
        this(new ResultKeyFilter(map), null, null);
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
        resultChannel.complete(new CaptureDecision(3, null));
    }

    // Decision codes: 0 accepted by the filter, 1 frame delta exceeded, 2 timestamp gap exceeded, 3 stopped.
    @Override
    public boolean onFrame(long timestamp, CaptureResultSource source) {
        // Once a decision exists, later frames return true at once without touching either base.
        if (resultChannel.isCompleted() || resultChannel.isCancelled()) {
            return true;
        }

        synchronized (this) {
            StartGate gate = startGate;
            if (gate == null || timestamp < gate.timestamp) {
                return false;
            }
        }

        Long sensorTimestamp = source.get(CaptureResult.SENSOR_TIMESTAMP);
        long frameTime = source.getTimestamp();
        // The first frame with a sensor timestamp fixes the base. For example, base 1000 with
        // maxTimestampGap 500 and a sensor time of 1600 gives 600 > 500 and code 2.
        if (sensorTimestamp != null && baseTimestamp == null) {
            baseTimestamp = sensorTimestamp;
        }
        Long base = baseTimestamp;
        // The gap check runs before the frame-delta check, so a frame that exceeds both limits
        // yields code 2.
        if (
                    maxTimestampGap != null &&
                    base != null &&
                    sensorTimestamp != null &&
                    (sensorTimestamp - base) > maxTimestampGap
        ) {
            resultChannel.complete(new CaptureDecision(2, source));
            return true;
        }

        // The base frame comes from the first frame past the gate, which therefore has delta 0.
        // With maxFrameDelta 3 and a base of 10, a frame time of 14 gives 4 > 3 and code 1.
        if (baseFrame == null) {
            baseFrame = new FrameTimestamp(frameTime);
        }
        FrameTimestamp frame = baseFrame;
        if (frame != null) {
            Integer delta = maxFrameDelta;
            if (delta != null && (frameTime - frame.timestamp) > delta.intValue()) {
                resultChannel.complete(new CaptureDecision(1, source));
                return true;
            }
        }
        // A rejected frame leaves the channel open for the next one.
        if (!filter.invoke(source).booleanValue()) {
            return false;
        }
        resultChannel.complete(new CaptureDecision(0, source));
        return true;
    }

    @Override
    public void onRemove(long timestamp) {
        synchronized (this) {
            // Only the first call arms the gate; later calls keep the earlier timestamp.
            if (startGate == null) {
                startGate = new StartGate(timestamp);
            }
        }
    }

    @Override
    public void onCancel() {
        resultChannel.complete(new CaptureDecision(3, null));
    }
}
