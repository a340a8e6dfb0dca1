/*
 * Delivers a capture's final image. run checks that it is on the main thread and drops the image
 * if the request's callback handler was aborted. Otherwise it requires the capture-completion
 * future to be done, marks the handler complete and passes the image to the picture request's app
 * executor.
 */
package unnamed;

import androidx.camera.core.ImageProxy;

public final class FinalResultRunnable implements Runnable {
    public FinalResultRunnable(CaptureProcessingRequest request, ImageProxy imageProxy) {
        this.request = request;
        this.imageProxy = imageProxy;
    }

    public final CaptureProcessingRequest request;
    public final ImageProxy imageProxy;

    @Override // java.lang.Runnable
    public final void run() {
        CaptureProcessingRequest imageProcessingRequest = this.request;

        CameraLogger.d("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + imageProcessingRequest.requestId);
        CaptureCallbackHandler callbackHandler = imageProcessingRequest.callbackHandler;

        MainThreadChecks.checkMainThread();
        ImageProxy imageProxy = this.imageProxy;
        // An aborted request still holds the ImageProxy, so the image is closed here to free its
        // buffer before returning.
        if (callbackHandler.aborted) {
            imageProxy.close();
            return;
        }
        // Order rule: onImageCaptured must have completed the capture future first; if it has not,
        // checkState fails.
        StateChecks.checkState("onImageCaptured() must be called before onFinalResult()", callbackHandler.captureCompletion.future.isDone());
        callbackHandler.markComplete();

        PictureRequest pictureRequest = callbackHandler.pictureRequest;
        // From here the image stays open and belongs to the dispatched runnable.
        pictureRequest.getAppExecutor().execute(new DispatchRunnable(1, pictureRequest, imageProxy));
    }
}
