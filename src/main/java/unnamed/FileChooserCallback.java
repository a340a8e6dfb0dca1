package unnamed;

import androidx.activity.result.ActivityResultCallback;

import android.net.Uri;
import android.webkit.ValueCallback;

import java.util.Collection;
import java.util.List;

public final class FileChooserCallback implements ActivityResultCallback<List<Uri>> {

    public final FileChooserLauncher fileChooserState;

    public FileChooserCallback(FileChooserLauncher fileChooserState) {
        this.fileChooserState = fileChooserState;
    }

    @Override
    public final void onActivityResult(List<Uri> obj) {
        Collection list = obj;

        // Throws NullPointerException on a null list instead of passing null on.
        list.getClass();
        // An empty list gives an empty array, not null.
        Uri[] sharedArray = (Uri[]) list.toArray(new Uri[0]);

        FileChooserLauncher filechooser = this.fileChooserState;

        ValueCallback pathcallback = filechooser.filePathCallback;

        if (pathcallback != null) {
            pathcallback.onReceiveValue(sharedArray);
        }
        // Cleared even when already null, so each callback receives at most one result.
        filechooser.filePathCallback = null;
    }
}
