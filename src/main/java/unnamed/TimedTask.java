/*
 * Runnable base for work done for a BatchUploader host, recording wall-clock and elapsed-realtime
 * start times at creation. run skips execute when the host is cancelled and hands any exception
 * from execute to the host's error handler. onCancelled is called on both of those paths.
 */
package unnamed;

import android.os.SystemClock;

import java.util.Objects;

public abstract class TimedTask implements Runnable {
    public final BatchUploader host;
    public final boolean isRetryable;
    public final long startElapsedRealtime;
    public final long startTimeMillis;

    public TimedTask(BatchUploader host, boolean isRetryable) {
        Objects.requireNonNull(host);
        this.host = host;
        this.startTimeMillis = System.currentTimeMillis();
        this.startElapsedRealtime = SystemClock.elapsedRealtime();
        this.isRetryable = isRetryable;
    }

    public abstract void execute();

    public void onCancelled() {
    }

    @Override
    public final void run() {
        BatchUploader host = this.host;
        if (host.cancelled) {
            onCancelled();
            return;
        }
        try {
            execute();
        } catch (Exception e) {
            // The retry flag from construction is passed on to the host with the error.
            host.handleError(e, false, this.isRetryable);
            onCancelled();
        }
    }
}
