/*
 * Runnable that persists one report event to the event store under the session's id, passing the
 * fatal flag through unchanged. Before writing it logs a debug line, but only when the
 * FirebaseCrashlytics tag is loggable at level 3, which is DEBUG.
 */
package unnamed;

import android.util.Log;

public final class NonFatalEventTask implements Runnable {
    public final Persistence persistence;
    public final Report.Event.ReportEvent event;
    public final SessionData sessionData;
    public final boolean fatal;

    public NonFatalEventTask(Persistence persistence, Report.Event.ReportEvent reportEvent, SessionData sessionData, boolean fatal) {
        this.persistence = persistence;
        this.event = reportEvent;
        this.sessionData = sessionData;
        this.fatal = fatal;
    }

    @Override
    public final void run() {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "disk worker: log non-fatal event to persistence", null);
        }
        this.persistence.eventStore.persist(this.event, this.sessionData.sessionId, this.fatal);
    }
}
