/*
 * Takes the newest camera image and keeps it only if its capture result reports settled focus,
 * exposure and white balance. A kept image goes to the front of the controller's ring buffer, and
 * the oldest is pushed out once capacity is reached; every other image is closed at once.
 */
package unnamed;

import android.util.Log;

public final class LatestImageListener
    implements ImageSource.Listener {
  public final ImageCaptureController owner;

  public LatestImageListener(ImageCaptureController controller) {
    this.owner = controller;
  }

  @Override
  public final void onImageAvailable(ImageSource source) {
    try {
      var controller = owner;
      var latestImage = source.acquireLatestImage();
      // Null means no new image was ready; nothing was acquired, so nothing needs closing.
      if (latestImage == null) {
        return;
      }

      var imageDetails = latestImage.P0();

      CaptureResultData captureResult = (imageDetails instanceof CaptureResultImageInfo)
          ? ((CaptureResultImageInfo) imageDetails).captureResult
          : null;

      // Only images taken with settled focus, exposure and white balance are buffered
      boolean shouldProcess = captureResult != null &&
          (captureResult.getFocusState() == FocusState.LOCKED_FOCUSED || captureResult.getFocusState() == FocusState.PASSIVE_FOCUSED) &&
          captureResult.getExposureState() == ExposureState.CONVERGED &&
          captureResult.getWhiteBalanceState() == WhiteBalanceState.CONVERGED;

      if (!shouldProcess) {
        // Rejected images are closed here because nothing else holds them.
        latestImage.close();
        return;
      }

      ImageRingBuffer store = controller.ringBuffer;

      Object evicted = null;
      synchronized (store.lock) {
        // With capacity 3 and three images stored, the oldest is dequeued before adding, so the
        // buffer stays at 3 entries.
        if (store.images.size() >= store.capacity) {
          evicted = store.dequeueOldest();
        }
        store.images.addFirst(latestImage);
      }

      // The evicted image is closed outside the lock.
      if (evicted != null) {
        ((androidx.camera.core.e) evicted).close();
      }

    } catch (IllegalStateException e) {
      if (Logging.isEnabled(6, "CXCP")) {
        Log.e("CXCP", "Failed to acquire latest image");
      }
    }
  }
}
