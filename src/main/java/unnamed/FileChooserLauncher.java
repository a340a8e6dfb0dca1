package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.functions.Function0;

/**
 * The file side of a web view: the page's file chooser (one or several files, or a photo), and
 * saving a download to a place the user picks. What to do with a chooser request or a picked place
 * is decided by the screen's WebviewFilesEvents (its files presenter).
 */
public final class FileChooserLauncher {
    public final ActivityResultLauncher<String> contentPicker;

    public final Function0<Context> contextProvider;
    public final ActivityResultLauncher<String> filePicker;

    public ValueCallback<Uri[]> filePathCallback;

    public final Function0<ActivityResultCaller> host;

    public final Function0<WebviewFilesEvents> hostProvider;
    public final ActivityResultLauncher<Intent> intentPicker;

    public Uri pendingCameraUri;
    public final ActivityResultLauncher<Uri> uriPicker;

    public FileChooserLauncher(Function0<? extends WebviewFilesEvents> hostProvider, Function0<? extends ActivityResultCaller> host, Function0<? extends Context> contextProvider) {
        this.hostProvider = (Function0<WebviewFilesEvents>) hostProvider;
        this.host = (Function0<ActivityResultCaller>) host;
        this.contextProvider = (Function0<Context>) contextProvider;
        // host is invoked once per launcher, four times during construction. Each contract has its
        // own result callback; every chooser result goes to the page's pending callback.
        this.filePicker = host.invoke().registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> deliver(uri != null ? new Uri[]{uri} : null));
        this.contentPicker = host.invoke().registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new FileChooserCallback(this));
        this.uriPicker = host.invoke().registerForActivityResult(new ActivityResultContracts.TakePicture(),
                taken -> deliver(Boolean.TRUE.equals(taken) && pendingCameraUri != null ? new Uri[]{pendingCameraUri} : null));
        // -1 is Activity.RESULT_OK. Cancelled results and intents without data are ignored; the
        // host is fetched when the result arrives rather than stored earlier.
        this.intentPicker = host.invoke().registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            Intent intent = result.getData();
            Uri data = intent != null ? intent.getData() : null;
            if (result.getResultCode() == Activity.RESULT_OK && data != null) {
                this.hostProvider.invoke().onFileSelectedForDownloading(data);
            }
        });
    }

    /** Hands the chosen files (null when nothing was chosen) to the page once, then forgets the callback. */
    private void deliver(Uri[] uris) {
        ValueCallback<Uri[]> callback = this.filePathCallback;
        if (callback != null) {
            callback.onReceiveValue(uris);
        }
        this.filePathCallback = null;
    }

    public final void launchCameraCapture() {
        // Does nothing until setCameraUri has supplied a non-null uri. The uri stays set after
        // launching.
        Uri uri = this.pendingCameraUri;
        if (uri != null) {
            this.uriPicker.launch(uri);
        }
    }

    /** Asks where to save a download named fileName of the given type (a create-document picker). */
    public final void launchIntent(String fileName, String mimeType) {
        // Its result arrives in the intentPicker callback above.
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType(mimeType)
                .putExtra(Intent.EXTRA_TITLE, fileName);
        this.intentPicker.launch(intent);
    }

    public final void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        String mimeType;
        String[] acceptTypes;
        if (fileChooserParams == null || (acceptTypes = fileChooserParams.getAcceptTypes()) == null || (mimeType = TextUtils.join(", ", acceptTypes)) == null) {
            mimeType = "*/*";
        }
        if (mimeType.length() == 0) {
            mimeType = "*/*";
        }
        boolean captureEnabled = fileChooserParams != null ? fileChooserParams.isCaptureEnabled() : false;
        // Null params mean a single file with no capture.
        boolean allowMultiple = fileChooserParams != null && fileChooserParams.getMode() == WebChromeClient.FileChooserParams.MODE_OPEN_MULTIPLE;
        // Stored before the chooser opens. It replaces any earlier callback without invoking it.
        this.filePathCallback = filePathCallback;
        this.hostProvider.invoke().onFileChooserRequested(mimeType, allowMultiple, captureEnabled);
    }

    public final void setCameraUri(Uri uri) {
        this.pendingCameraUri = uri;
    }
}
