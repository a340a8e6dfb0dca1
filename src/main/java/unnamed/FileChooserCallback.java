/*
 * Passes the Uris picked in a file chooser to the WebView callback waiting in FileChooserLauncher
 * and then clears that callback.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.List;

public final class FileChooserCallback implements ActivityResultCallback<List<Uri>> {

    public final FileChooserLauncher fileChooserState;

    public FileChooserCallback(FileChooserLauncher fileChooserState) {
        this.fileChooserState = fileChooserState;
    }

    @Override
    public final void onActivityResult(List<Uri> result) {
        result.getClass();
        // An empty selection becomes an empty array, so the waiting callback still gets an answer.
        Uri[] uris = result.toArray(new Uri[0]);

        FileChooserLauncher launcher = this.fileChooserState;

        ValueCallback callback = launcher.filePathCallback;

        if (callback != null) {
            callback.onReceiveValue(uris);
        }
        // Cleared even when no callback was waiting, so a later result never reaches an old
        // callback.
        launcher.filePathCallback = null;
    }
}
