/*
 * Records how long an operation ran before it failed and sorts the failure into type 0, 1 or 2.
 * The type comes from the exception itself or, for WrappedException, from its cause.
 */
package unnamed;

import android.os.SystemClock;

public final class FailureInfo {
    public final long elapsedMillis;
    public final int errorType;
    public final Throwable error;

    public FailureInfo(long startTime, Exception exc) {
        // startTime must come from SystemClock.elapsedRealtime, so that the difference is in that
        // clock's milliseconds.
        this.elapsedMillis = SystemClock.elapsedRealtime() - startTime;
        if (exc instanceof AbortedException) {
            this.errorType = 2;
            this.error = exc;
            return;
        }
        if (!(exc instanceof WrappedException)) {
            this.errorType = 0;
            this.error = exc;
            return;
        }
        Throwable cause = exc.getCause();
        // A wrapper without a cause is stored and classified itself.
        cause = cause == null ? exc : cause;
        this.error = cause;
        if (cause instanceof AbortCause) {
            this.errorType = 2;
        } else if (cause instanceof IllegalArgumentException) {
            this.errorType = 1;
        } else {
            this.errorType = 0;
        }
    }
}
