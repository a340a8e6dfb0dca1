package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;

import kotlin.jvm.functions.Function0;

public final class FileChooserLauncher {
    public final ActivityResultLauncher<String> contentPicker;

    public final Function0<Context> contextProvider;
    public final ActivityResultLauncher<String> filePicker;

    public ValueCallback<Uri[]> filePathCallback;

    public final Function0<ActivityResultOwner> host;

    public final Function0<FileChooserHost> hostProvider;
    public final ActivityResultLauncher<Intent> intentPicker;

    public Uri pendingCameraUri;
    public final ActivityResultLauncher<Uri> uriPicker;

    public FileChooserLauncher(Function0<? extends FileChooserHost> hostProvider, Function0<? extends ActivityResultOwner> host, Function0<? extends Context> contextProvider) {
        this.hostProvider = (Function0<FileChooserHost>) hostProvider;
        this.host = (Function0<ActivityResultOwner>) host;
        this.contextProvider = (Function0<Context>) contextProvider;
        // host is invoked once per launcher, four times during construction. Each contract has its
        // own result callback.
        this.filePicker = host.invoke().registerForActivityResult(new GetContentContract(), new ContentResultCallback(this));
        this.contentPicker = host.invoke().registerForActivityResult(new GetMultipleContentsContract(), new MultipleContentResultCallback(this));
        this.uriPicker = host.invoke().registerForActivityResult(new TakePictureContract(), new FileChooserCallback(this));
        this.intentPicker = host.invoke().registerForActivityResult(new StartActivityForResultContract(), new ActivityResultHandler(this));
    }

    public final void launchCameraCapture() {
        // Does nothing until setCameraUri has supplied a non-null uri. The uri stays set after
        // launching.
        Uri uri = this.pendingCameraUri;
        if (uri != null) {
            this.uriPicker.launch(uri);
        }
    }

    public final void launchIntent(String targetFolder, String title) {
        // The resulting intent goes to intentPicker. Its result arrives through
        // ActivityResultHandler.
        Intent intent = AppUtils.createDocumentIntent(this.contextProvider.invoke(), targetFolder, title);
        this.intentPicker.launch(intent);
    }

    public final void onShowFileChooser(ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        String str;
        String[] acceptTypes;
        if (fileChooserParams == null || (acceptTypes = fileChooserParams.getAcceptTypes()) == null || (str = ArrayUtils.joinToString(acceptTypes)) == null) {
            str = "*/*";
        }
        if (str.length() == 0) {
            str = "*/*";
        }
        boolean captureEnabled = fileChooserParams != null ? fileChooserParams.isCaptureEnabled() : false;
        // Mode 1 is FileChooserParams.MODE_OPEN_MULTIPLE. Null params mean a single file with no
        // capture.
        boolean allowMultiple = fileChooserParams != null && fileChooserParams.getMode() == 1;
        // Stored before the chooser opens. It replaces any earlier callback without invoking it.
        this.filePathCallback = filePathCallback;
        this.hostProvider.invoke().openFileChooser(str, captureEnabled, allowMultiple);
    }

    public final void setCameraUri(Uri uri) {
        this.pendingCameraUri = uri;
    }
}
