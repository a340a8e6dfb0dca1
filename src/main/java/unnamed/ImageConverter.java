/*
 * Serves three unrelated provider roles. provide turns a captured postview image into an upright
 * Bitmap, either converting and rotating YUV frames through an intermediate reader or decoding and
 * rotating the other accepted formats. get reports from the process memory state whether the
 * process may be killed, and getFlags reads the current flags.
 */
package unnamed;

import android.app.ActivityManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;

import androidx.camera.core.ImageProcessingUtil;

import java.nio.ByteBuffer;
import java.util.List;

public final class ImageConverter implements ValueProvider, Provider2 {
    public static final StatusCode timeoutCode = new StatusCode(1000);
    public static final StatusCode failureCode;

    public static final ImageConverter INSTANCE;
    public static final ImageConverter FALLBACK_INSTANCE;

    static {
        new StatusCode(1007);
        failureCode = new StatusCode(1008);
        new StatusCode(1002);
        INSTANCE = new ImageConverter();
        FALLBACK_INSTANCE = new ImageConverter();
    }

    public Object provide(Object input) throws Exception {
        PostviewInput request = (PostviewInput) input;

        androidx.camera.core.g outputImage = null;
        Bitmap postviewImageToBitmap;
        boolean failed = true;
        try {
            int format = request.getFormat();
            if (format == 0x23) { // YUV_420_888
                androidx.camera.core.e image = (androidx.camera.core.e) request.getImage();
                // A quarter turn swaps dimensions: a 640x480 frame rotated 90 gets a 480x640
                // output, while 0 or 180 keeps 640x480.
                boolean swapped = request.getRotation() % 180 != 0;
                int width = swapped ? image.getHeight() : image.getWidth();
                int height = swapped ? image.getWidth() : image.getHeight();
                outputImage = new androidx.camera.core.g(MixedUtils.createImageReader(width, height,
                        1, 2));
                // The scratch buffer holds 4 bytes per input pixel, 1228800 bytes for 640x480.
                SingleCloseImageProxy yuvImage =
                        ImageProcessingUtil.d(image, outputImage,
                                ByteBuffer.allocateDirect(image.getWidth() * image.getHeight() * 4),
                                request.getRotation(), false);
                // The input frame is closed whether or not conversion produced an image.
                image.close();
                if (yuvImage != null) {
                    Bitmap rgbBitmap = ImageBitmaps.toBitmap(yuvImage);
                    yuvImage.close();

                    postviewImageToBitmap = rgbBitmap;
                    // Clearing failed before closing outputImage here keeps the finally block from
                    // closing it a second time.
                    failed = false;
                    outputImage.close();
                    return postviewImageToBitmap;
                } else {
                    throw new ImageCaptureFailure(0, "Can't covert YUV to RGB", null);
                }
            } else if (format != 0x100 && format != 0x1005) {
                // Formats other than 0x23, 0x100 and 0x1005 throw; this exception is not the
                // caught type and so propagates unchanged.
                throw new IllegalArgumentException(
                        "Invalid postview image format : " + request.getFormat());
            } else {
                androidx.camera.core.e image = (androidx.camera.core.e) request.getImage();
                Bitmap bitmap = ImageBitmaps.toBitmap(image);
                image.close();

                int rotation = request.getRotation();
                Matrix matrix = new Matrix();
                matrix.postRotate(rotation);
                // Rotation is applied by drawing through a matrix with filtering on, returning a
                // new bitmap sized for the rotated image.
                postviewImageToBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                        bitmap.getHeight(), matrix, true);

                return postviewImageToBitmap;
            }
        } catch (UnsupportedOperationException e) {
            String formatName;
            if (request.getFormat() == 0x23) {
                formatName = "YUV";
            } else {
                formatName = "JPEG";
            }
            // Conversion refusals become capture failure code 0, named YUV for format 0x23 and
            // JPEG for the other formats.
            throw new ImageCaptureFailure(0, "Can't convert " + formatName + " to bitmap", e);
        } finally {
            // Closes the intermediate reader on every path that did not reach the YUV success
            // return.
            if (failed && outputImage != null) {
                outputImage.close();
            }
        }
    }

    @Override
    public Object get() {
        ActivityManager.RunningAppProcessInfo processInfo =
                new ActivityManager.RunningAppProcessInfo();
        boolean canKill = false;
        try {
            ActivityManager.getMyMemoryState(processInfo);
        } catch (RuntimeException runtimeException) {
            Log.w("PhenotypeProcessReaper", "Failed to retrieve memory state, not killing process.",
                    runtimeException);
            // If the memory state can't be read, the answer is false so the process is kept.
            return new Boolean(canKill);
        }
        int importance = processInfo.importance;
        int length = String.valueOf(importance).length();
        Log.i("PhenotypeProcessReaper", new StringBuilder(17 + length).append(
                "Memory state is: "
        ).append(importance).toString());
        // Importance 400 or higher allows killing; for example 400 gives true and 300 gives false.
        if (processInfo.importance >= 400) {
            canKill = true;
        }
        return new Boolean(canKill);
    }

    @Override
    public Object getFlags() {
        // Touches the constants holder before reading the flags.
        List constants = SharedConstants.DEFAULT_LIST;
        return FlagsProvider.instance.get().readFlags();
    }
}
