/*
 * Counts frame durations for tracked activities. FrameMetricsRecorder keeps weak references to
 * activities and one listener that buckets each frame's total duration, rounded to milliseconds,
 * into histograms[0]. stopRecording drops an activity's reference and detaches that listener from
 * the activity's window.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;
import android.view.FrameMetrics;
import android.view.Window;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Records a histogram of total frame durations.
 */
public class FrameMetricsTracker {
    public final FrameMetricsRecorder recorder = new FrameMetricsRecorder();

    public final void stopRecording(Activity activity) {
        FrameMetricsRecorder recorder = this.recorder;
        ArrayList<WeakReference<Activity>> activities = recorder.activities;
        // if the activity is in our list, remove it
        int listSize = activities.size();
        for (int i = 0; i < listSize; i++) {
            WeakReference<Activity> ref = activities.get(i);
            if (ref.get() == activity) {
                activities.remove(ref);
                // The loop breaks right after the removal because the loop bound was read
                // beforehand, so continuing would index past the shortened list.
                break;
            }
        }
        activity.getWindow().removeOnFrameMetricsAvailableListener(recorder.frameListener);
    }

    public static final class FrameMetricsRecorder extends RecorderBase
    {

        public final class WindowOnFrameMetricsAvailableListener implements Window.OnFrameMetricsAvailableListener {
            @Override
            public final void onFrameMetricsAvailable(Window window, FrameMetrics frameMetrics, int start) {
                // Bit 0 of mode gates total-duration recording, and the constructor sets mode to
                // 1, so recording is on.
                if ((mode & 1) != 0) {
                    long value = frameMetrics.getMetric(FrameMetrics.TOTAL_DURATION);
                    SparseIntArray histogram = histograms[0];
                    if (histogram != null) {
                        // nanoseconds rounded to the nearest millisecond
                        int bucket = (int)((value + 500000L) / 1000000L);
                        if (value >= 0) {
                            // SparseIntArray.get returns 0 for an absent key, so the first frame
                            // in a bucket stores 1.
                            histogram.put(bucket, histogram.get(bucket) + 1);
                        }
                    }
                }
            }
        }

        /**
         * All nine slots start null, and frames are counted only once slot 0 holds an array.
         */
        public SparseIntArray[] histograms = new SparseIntArray[9];
        public static HandlerThread handlerThread;
        public static Handler handler;
        public final ArrayList<WeakReference<Activity>> activities = new ArrayList<WeakReference<Activity>>();
        public final int mode;
        public final WindowOnFrameMetricsAvailableListener frameListener = new WindowOnFrameMetricsAvailableListener();

        public FrameMetricsRecorder() {
            mode = 1;
        }

    }

    public static class RecorderBase {}
}
