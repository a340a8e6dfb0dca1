/*
 * Thin front over Firebase Crashlytics. Custom keys are written straight through, and exceptions
 * are recorded unless reportError filters them out. Both report overloads route through
 * reportError; the one-argument form never ignores network errors.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.text.NumberFormat;

public final class ErrorReporter {

    /**
     * Kept as a crash-report custom key under the event's name. A null payload throws at once.
     */
    public static void logEvent(String event, String payload) {
        payload.getClass();
        NumberFormat numberFormat = AppUtils.numberFormat;
        FirebaseCrashlytics.getInstance().setCustomKey(event, payload);
    }

    public final void reportError(Throwable t, boolean ignoreNetworkError) {
        t.getClass();
        NumberFormat numberFormat = AppUtils.numberFormat;
        // ApiException is always skipped; a network error is skipped only when the caller sets
        // ignoreNetworkError.
        if ((ignoreNetworkError && AppUtils.isNetworkError(t)) || t instanceof ApiException) {
            return;
        }
        FirebaseCrashlytics.getInstance().recordException(t);
    }

    public final void report(Throwable t, boolean ignoreNetworkError) {
        reportError(t, ignoreNetworkError);
    }

    public final void report(Throwable t) {
        reportError(t, false);
    }

    public final void setCustomKey(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }
}
