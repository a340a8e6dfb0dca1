// Stand-in for budiyev's code-scanner library (com.budiyev.android:code-scanner), which the registry
// does not serve. There is no camera: a code is handed to the scanner with scan(), and the scanner
// that is previewing (or the next one to start) gives it to its decode callback.
package com.budiyev.android.codescanner;

import android.content.Context;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collections;
import java.util.List;

public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final int CAMERA_FRONT = -2;

    private static CodeScanner previewing;
    private static Result pending;

    private final Context context;
    private final CodeScannerView view;
    private List<BarcodeFormat> formats = Collections.singletonList(BarcodeFormat.QR_CODE);
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private long autoFocusInterval = 2000L;
    private int camera = CAMERA_BACK;
    private boolean autoFocusEnabled = true;
    private boolean touchFocusEnabled = true;
    private boolean flashEnabled;

    public CodeScanner(Context context, CodeScannerView view) {
        this.context = context;
        this.view = view;
    }

    /**
     * Hands the previewing scanner a code, as its camera would read it. A code of a format the
     * scanner does not decode is dropped; with no scanner previewing it waits for the next one.
     */
    public static void scan(String text, BarcodeFormat format) {
        Result result = new Result(text, text.getBytes(), null, format);
        CodeScanner scanner = previewing;
        if (scanner == null) {
            pending = result;
        } else {
            scanner.deliver(result);
        }
    }

    private void deliver(Result result) {
        if (scanMode == ScanMode.PREVIEW || !formats.contains(result.getBarcodeFormat())) {
            return;
        }
        DecodeCallback callback = decodeCallback;
        if (callback != null) {
            callback.onDecoded(result);
            if (scanMode == ScanMode.SINGLE) {
                previewing = null;
            }
        }
    }

    public void startPreview() {
        previewing = this;
        Result result = pending;
        pending = null;
        if (result != null) {
            deliver(result);
        }
    }

    public void stopPreview() {
        if (previewing == this) {
            previewing = null;
        }
    }

    public void releaseResources() {
        stopPreview();
    }

    public boolean isPreviewActive() {
        return previewing == this;
    }

    public void setFormats(List<BarcodeFormat> formats) {
        this.formats = formats;
    }

    public void setDecodeCallback(DecodeCallback callback) {
        this.decodeCallback = callback;
    }

    public void setErrorCallback(ErrorCallback callback) {
        this.errorCallback = callback;
    }

    public void setAutoFocusMode(AutoFocusMode mode) {
        this.autoFocusMode = mode;
    }

    public void setScanMode(ScanMode mode) {
        this.scanMode = mode;
    }

    public void setAutoFocusInterval(long interval) {
        this.autoFocusInterval = interval;
    }

    public int getCamera() {
        return camera;
    }

    public void setCamera(int camera) {
        this.camera = camera;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean enabled) {
        this.autoFocusEnabled = enabled;
    }

    public boolean isTouchFocusEnabled() {
        return touchFocusEnabled;
    }

    public void setTouchFocusEnabled(boolean enabled) {
        this.touchFocusEnabled = enabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public void setFlashEnabled(boolean enabled) {
        this.flashEnabled = enabled;
    }
}
