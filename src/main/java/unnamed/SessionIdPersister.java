/*
 * Records a session id as an empty marker file. The file is named aqs. plus the second string and
 * resolved through the file store with the first string. I/O failures are logged to Crashlytics
 * instead of thrown.
 */
package unnamed;

import android.util.Log;

import java.io.IOException;

public final class SessionIdPersister {
    public static final pd2 idConverter = new pd2();
    public static final qd2 keyConverter = new qd2();
    public final ps3 fileStore;
    public String sessionId = null;
    public String userId = null;

    public SessionIdPersister(ps3 fileStore) {
        this.fileStore = fileStore;
    }

    public static void persistSessionId(ps3 fileStore, String str, String str2) {
        // If either string is null, the write is skipped silently.
        if (str == null || str2 == null) {
            return;
        }
        try {
            // createNewFile leaves an existing file as it is without raising an error.
            fileStore.b(str, "aqs." + str2).createNewFile();
        } catch (IOException e) {
            Log.w("FirebaseCrashlytics", "Failed to persist App Quality Sessions session id.", e);
        }
    }
}
