/*
 * Rate-limited warning about frames whose format is -1. It keeps the times of the last five such
 * frames and logs a warning when all five came within five seconds, at most once every five
 * seconds.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;

public final class StreamingFormatChecker {
    public static final TaggedLogger LOGGER = new TaggedLogger("StreamingFormatChecker", "");
    public long lastWarningTime = -1;
    /**
     * Elapsed-realtime stamps of recent format -1 frames, oldest first, never more than five.
     */
    public final LinkedList timestamps = new LinkedList();

    public final void onFrame(ImageData imageData) {
        // Frames of any other format are ignored and leave the history as it is.
        if (imageData.format == -1) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            LinkedList linkedList = this.timestamps;
            linkedList.add(Long.valueOf(elapsedRealtime));
            int size = linkedList.size();
            if (size > 5) {
                linkedList.removeFirst();
            }
            // e.g. stamps 1000, 2000, 3000, 4000 and 5500 give 5500 - 1000 = 4500 < 5000, so a
            // warning is due unless one was logged within the last 5000 ms.
            if (linkedList.size() == 5) {
                Long oldest = (Long) linkedList.peekFirst();
                Preconditions7.checkNotNull(oldest);
                if (elapsedRealtime - oldest.longValue() < 5000) {
                    long lastWarning = this.lastWarningTime;
                    // -1 marks that no warning has been logged yet.
                    if (lastWarning == -1 || elapsedRealtime - lastWarning >= 5000) {
                        this.lastWarningTime = elapsedRealtime;
                        TaggedLogger taggedLogger = LOGGER;
                        String tag = taggedLogger.tag;
                        // Level 5 is Log.WARN; the check uses the logger's tag, while the message
                        // goes out under the class name.
                        if (Log.isLoggable(tag, 5)) {
                            Log.w("StreamingFormatChecker", taggedLogger.withPrefix("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit."));
                        }
                    }
                }
            }
        }
    }
}
