/*
 * Mirrors session changes and user id changes into a SessionIdPersister built on the given file
 * store. It reports itself as the crashlytics subscriber type and is enabled whenever its session
 * provider is. Both update paths call persistSessionId with the persister's sessionId field first
 * and its userId field second, and each updates one of those fields after writing.
 */
package unnamed;

import android.util.Log;

import java.util.Objects;
import com.google.common.eventbus.Subscriber;

public final class SessionSubscriber implements Subscriber {
    public final SessionProvider sessionProvider;
    public final SessionIdPersister sessionStore;

    public SessionSubscriber(SessionProvider provider, FileStore fileStore) {
        this.sessionProvider = provider;
        this.sessionStore = new SessionIdPersister(fileStore);
    }

    @Override
    public final boolean isEnabled() {
        return this.sessionProvider.isEnabled();
    }

    @Override
    public final void onSessionChanged(Subscriber.SessionChange event) {
        String log = "App Quality Sessions session changed: " + event;
        // Level 3 is Android's debug level, so the message is logged only when debug logging is
        // enabled for that tag, though the string is always built.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", log, null);
        }
        SessionIdPersister sessionIdPersister = this.sessionStore;
        String str = event.sessionId;
        // Holding the persister's lock makes the compare, write and field update one step with
        // respect to setUserId, which locks the same object.
        synchronized (sessionIdPersister) {
            // An unchanged value skips the file write, so two events with the same id write only
            // once.
            if (!Objects.equals(sessionIdPersister.userId, str)) {
                SessionIdPersister.persistSessionId(sessionIdPersister.fileStore, sessionIdPersister.sessionId, str);
                sessionIdPersister.userId = str;
            }
        }
    }

    @Override
    public final Subscriber.Type getType() {
        return Subscriber.Type.CRASHLYTICS;
    }

    public final void setUserId(String userId) {
        SessionIdPersister sessionIdPersister = this.sessionStore;
        synchronized (sessionIdPersister) {
            if (!Objects.equals(sessionIdPersister.sessionId, userId)) {
                // The new value goes in the first position and the persister's userId field in the
                // second, the same order onSessionChanged uses; the field is updated after the
                // write.
                SessionIdPersister.persistSessionId(sessionIdPersister.fileStore, userId, sessionIdPersister.userId);
                sessionIdPersister.sessionId = userId;
            }
        }
    }
}
