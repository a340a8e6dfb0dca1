/*
 * When run, records the held throwable as a non-fatal "error" event in the current crash-reporting
 * session, stamped with the current thread and the time in seconds. It writes nothing while the
 * crash handler is already handling an exception, and it logs a warning instead when no session is
 * open.
 */
package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Map;

public final class NonFatalExceptionLogger
  implements Runnable
{
  public final CrashReportingCore handler;
  public final Throwable throwable;
  public final Map attributes;
  
  public NonFatalExceptionLogger(CrashReportingCore handler, Throwable throwable)
  {
    Map emptyMap = Collections.EMPTY_MAP;
    this.handler = handler;
    this.throwable = throwable;
    attributes = emptyMap;
  }
  
  @Override
  public final void run()
  {
    // The event metadata gets a fresh empty map, not the attributes field.
    Map emptyMap = Collections.EMPTY_MAP;
    CrashReportController controller = handler.controller;
    Thread thread = Thread.currentThread();
    long currentTimeMillis = System.currentTimeMillis();
    CrashHandler crashHandler = controller.crashHandler;
    // Skip while a crash is already being handled
    if (crashHandler != null && crashHandler.isHandlingException.get()) {
      return;
    }
    // Integer division truncates milliseconds to whole seconds, e.g. 12345 ms becomes 12 s.
    long timestampSeconds = currentTimeMillis / 1000L;
    String sessionId = controller.getCurrentSessionId();
    if (sessionId == null) {
      Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
      return;
    }
    EventMetadata metadata = new EventMetadata(sessionId, timestampSeconds, emptyMap);
    ReportCoordinator coordinator = controller.reportCoordinator;
    String message = "Persisting non-fatal event for session ".concat(sessionId);
    // Level 2 is Log.VERBOSE, so this message is emitted only when verbose logging is enabled for
    // the tag.
    if (Log.isLoggable("FirebaseCrashlytics", 2)) {
      Log.v("FirebaseCrashlytics", message, null);
    }
    coordinator.persistEvent(throwable, thread, "error", metadata, false);
  }
}
