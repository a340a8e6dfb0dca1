/*
 * Creates an empty marker file named markerName in fileStore.filesDir. An IOException is logged
 * under the "FirebaseCrashlytics" tag and not rethrown.
 */
package unnamed;

import android.util.Log;

import java.io.File;
import java.io.IOException;

public final class CrashMarker {
    public final String markerName;
    public final FileStore fileStore;

    public CrashMarker(String markerName, FileStore fileStore) {
        this.markerName = markerName;
        this.fileStore = fileStore;
    }

    public final void createMarker() {
        try {
            // createNewFile returns false without throwing when the file already exists, and that
            // result is ignored, so calling this again is harmless.
            new File(fileStore.filesDir, markerName).createNewFile();
        } catch (IOException e) {
            Log.e("FirebaseCrashlytics", "Error creating marker: ".concat(markerName), e);
        }
    }
}
