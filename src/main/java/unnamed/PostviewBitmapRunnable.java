/*
 * Forwards a postview bitmap for a capture request: it logs the request id, checks the thread,
 * and, unless the request's callback was aborted, posts a PostviewBitmapDelivery to the picture
 * request's executor.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PostviewBitmapRunnable implements Runnable {
    public final CaptureProcessingRequest f$0;
    public final Bitmap f$1;

    public PostviewBitmapRunnable(CaptureProcessingRequest request, Bitmap bitmap) {
        this.f$0 = request;
        this.f$1 = bitmap;
    }

    @Override
    public final void run() {
        final CaptureProcessingRequest request = this.f$0;
        final Bitmap bitmap = this.f$1;
        CameraLog.d("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + request.requestId);
        final CaptureCallbackWrapper callback = request.callback;
        ThreadChecks.checkThread();
        // An aborted callback drops the bitmap and nothing is delivered.
        if (!callback.aborted) {
            final PictureRequest pictureRequest = callback.pictureRequest;
            pictureRequest.getExecutor().execute(new PostviewBitmapDelivery(pictureRequest, bitmap));
        }
    }
}
