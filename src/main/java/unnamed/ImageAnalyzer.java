/*
 * Sends camera frames to the processor held in processorLazy. a skips a frame while a scan is
 * flagged in progress and less than a second has passed since lastProcessedTime. Otherwise it
 * turns a JPEG frame into an upright Bitmap, or wraps a YUV frame directly, and starts the scan
 * task. Success and failure go to listeners bound to this analyzer, and a completion listener
 * receives the frame proxy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ImageAnalyzer implements ii5.a {
    public final int[] targetSizes;
    public final zcb processorLazy;
    public final UinQrScanResultHandler resultFlow;
    public final CallbackHolder callback;
    public final TransportOwnerQuery outputSink;
    public long lastProcessedTime;
    /**
     * Declared volatile so that a write on one thread is visible to the analyzer thread that reads
     * it.
     */
    public volatile boolean isProcessing;

    public ImageAnalyzer(int[] targetSizes, UinQrScanResultHandler resultFlow, CallbackHolder callback, TransportOwnerQuery outputSink) {
        this.targetSizes = targetSizes;
        this.resultFlow = resultFlow;
        this.callback = callback;
        this.outputSink = outputSink;
        // The processor comes from a ProcessorFactory bound to this analyzer and is read through
        // getValue() on each frame; a null value means the frame is not scanned.
        this.processorLazy = fa6.b(new ProcessorFactory(this));
    }

    @Override
    public final void a(hha imageProxy) {


        Image image = imageProxy.b.x();
        if (image != null) {
            // A frame is dropped only when both conditions hold: a scan is flagged and fewer than
            // 1000 ms have passed, for example 400 ms after the last one. Otherwise the flag is
            // cleared and processing continues.
            if (this.isProcessing && System.currentTimeMillis() - this.lastProcessedTime < 1000L) {
                imageProxy.close();
                return;
            }

            this.isProcessing = false;
            lr0 barcodeScanning = (lr0) this.processorLazy.getValue();
            if (barcodeScanning != null) {
                nj5 imageInfo = imageProxy.e;
                int rotation = imageInfo.a();
                long timestamp = SystemClock.elapsedRealtime();
                mr5.c(rotation);
                // Format 256 is ImageFormat.JPEG and 35 is ImageFormat.YUV_420_888; vm8.a receives
                // the message together with that check.
                vm8.a("Only JPEG and YUV_420_888 are supported now", image.getFormat() == 256 || image.getFormat() == 35);
                Image.Plane[] planes = image.getPlanes();
                int byteCount;
                mr5 inputImage;
                if (image.getFormat() == 256) {


                    byteCount = image.getPlanes()[0].getBuffer().limit();

                    vm8.a("Only JPEG is supported now", image.getFormat() == 256);
                    Image.Plane[] jpegPlanes = image.getPlanes();
                    if (jpegPlanes == null || jpegPlanes.length != 1) {
                        p01.a("Unexpected image format, JPEG should have exactly 1 image plane");
                        return;
                    }
                    ByteBuffer buffer = jpegPlanes[0].getBuffer();
                    ((Buffer) buffer).rewind();
                    int remaining = buffer.remaining();
                    byte[] bytes = new byte[remaining];
                    buffer.get(bytes);
                    Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);

                    int width = bitmap.getWidth();
                    int height = bitmap.getHeight();
                    Bitmap rotated;
                    // With rotation 0 the bitmap is copied as it is; otherwise a Matrix rotates it
                    // by that many degrees with filtering on.
                    if (rotation == 0) {
                        rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                    } else {
                        Matrix matrix = new Matrix();
                        matrix.postRotate((float) rotation);
                        rotated = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                    }

                    inputImage = new mr5(rotated);
                } else {
                    for (Image.Plane plane : planes) {
                        if (plane.getBuffer() != null) {
                            ((Buffer) plane.getBuffer()).rewind();
                        }
                    }

                    int width = image.getWidth();
                    int height = image.getHeight();
                    inputImage = new mr5(image, width, height, rotation);
                    // The byte count is the first plane's limit times 3/2: a plane 0 limit of
                    // 307200 bytes gives 460800.
                    byteCount = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
                }

                mr5.d(image.getFormat(), 5, timestamp, image.getHeight(), image.getWidth(), byteCount, rotation);
                quf task = barcodeScanning.j0(inputImage);
                FirstNonNullConsumer successConsumer = new FirstNonNullConsumer(this);
                ConsumerWrapper successListener = new ConsumerWrapper(successConsumer);
                qqf executor = qfb.a;
                // The success and failure listeners run on the qfb.a executor; the completion
                // listener is added without an executor.
                task.d(executor, successListener);
                task.c(executor, new FailureListener(this));
                task.addOnCompleteListener(new CompleteListener(this, imageProxy));
            }
        }
    }
}
