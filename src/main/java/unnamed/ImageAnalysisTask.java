/*
 * Runnable that delivers one camera frame to an analyzer callback and then settles a completer. If
 * the processor is still attached, it wraps imageProxy in a ResizedImageProxy carrying a new
 * ImageInfoSnapshot. The snapshot is built from image's tags, timestamp and rotation plus the
 * sensor-to-buffer matrix. The task then applies the crop rect, calls analyze and completes with
 * null. Otherwise it fails the completer with an exception and never calls the callback.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;

public final class ImageAnalysisTask implements Runnable {
    public final Rect cropRect;
    public final ImageProcessorBase analyzer;
    public final Completer.FetchRequest completer;
    public final androidx.camera.core.e image;
    public final androidx.camera.core.e imageProxy;
    public final ImageAnalysisUseCase.Analyzer outputCallback;
    public final Matrix sensorToBufferTransform;

    public ImageAnalysisTask(ImageProcessorBase analyzer, androidx.camera.core.e image, Matrix sensorToBufferTransform, androidx.camera.core.e imageProxy, Rect cropRect, ImageAnalysisUseCase.Analyzer outputCallback, Completer.FetchRequest completer) {
        this.analyzer = analyzer;
        this.image = image;
        this.sensorToBufferTransform = sensorToBufferTransform;
        this.imageProxy = imageProxy;
        this.cropRect = cropRect;
        this.outputCallback = outputCallback;
        this.completer = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageProcessorBase analyzer = this.analyzer;
        // attached is read when the task runs, not when it was created. A detach between
        // scheduling and running therefore ends in the failure branch.
        boolean isAttached = analyzer.attached;
        androidx.camera.core.e image = this.image;
        Matrix matrix = this.sensorToBufferTransform;
        androidx.camera.core.e imageProxy = this.imageProxy;
        Rect rect = this.cropRect;
        ImageAnalysisUseCase.Analyzer outputCallback = this.outputCallback;
        Completer.FetchRequest fetchRequest = this.completer;
        if (isAttached) {
            ImageTagBundle tagBundle = image.P0().c();
            long timestamp = image.P0().getTimestamp();
            // The rotation recorded in the snapshot is 0 when outputRotationEnabled is set, and
            // relativeRotation otherwise. For example, a relativeRotation of 90 is reported as 90
            // only when output rotation is off.
            int i = analyzer.outputRotationEnabled ? 0 : analyzer.relativeRotation;
            int rotationDegrees = image.P0().e();
            ImageInfoSnapshot imageInfo = new ImageInfoSnapshot(tagBundle, timestamp, i, matrix, rotationDegrees);
            ResizedImageProxy resizedImageProxy = new ResizedImageProxy(imageProxy, null, imageInfo);
            // An empty rect leaves the wrapper's own crop untouched.
            if (!rect.isEmpty()) {
                resizedImageProxy.setCropRect(rect);
            }
            outputCallback.analyze(resizedImageProxy);
            // Completion happens only after analyze returns, so the completer stays pending for as
            // long as the callback runs.
            fetchRequest.set(null);
            return;
        }
        fetchRequest.setException(new StringMessageException("ImageAnalysis is detached"));
    }
}
