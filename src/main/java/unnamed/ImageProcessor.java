/*
 * Turns a captured image and its processing request into an ImagePacket. For a JPEG it first
 * parses EXIF from the first plane's bytes. Unless the rotation-option quirk is present, it then
 * folds the EXIF orientation into the output size, crop rectangle and sensor-to-buffer transform.
 * Otherwise the request's crop, rotation and transform pass through with the unrotated image size.
 * Capture metadata comes from the image info when that info carries a camera result; otherwise an
 * empty result is used.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Size;

import androidx.camera.core.ImageProxy;
import androidx.camera.core.internal.compat.quirk.ImageCaptureRotationOptionQuirk;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.ByteBuffer;

public final class ImageProcessor {


    public final Object process(Object input) {
        CaptureProcessingNode.InputPacket request = (CaptureProcessingNode.InputPacket)input;
        ImageProxy image = request.getImage();
        ProcessingRequestInfo imageInfo = request.getRequest();
        ExifData exif;
        if (ImageFormats.isJpeg(image.getFormat())) {
            // Read the EXIF block from the JPEG bytes, then restore the buffer position
            try {
                ThreadLocal threadLocal = ExifData.threadLocal;
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                // The rewind makes the bulk read start at position zero. Because the array is
                // sized by capacity, the get call needs limit to equal capacity, or it throws
                // BufferUnderflowException.
                buffer.rewind();
                byte[] bytes = new byte[buffer.capacity()];
                buffer.get(bytes);
                exif = new ExifData(new ExifParser(new ByteArrayInputStream(bytes)));
                image.getPlanes()[0].getBuffer().rewind();
            } catch (IOException e) {
                // A parse failure becomes a CaptureException with code 1, rethrown unchecked so
                // that process needs no throws clause.
                throw sneakyThrow(new CaptureException(1, "Failed to extract EXIF data.", e));
            }
        } else {
            exif = null;
        }
        // The quirk lookup yields null when the device has no such quirk.
        boolean hasRotationOptionQuirk = ImageCaptureQuirks.quirks.get(ImageCaptureRotationOptionQuirk.class) != null;
        Object packet;
        if (!hasRotationOptionQuirk && ImageFormats.isJpeg(image.getFormat())) {
            // The EXIF orientation is applied on top of the requested rotation
            Preconditions2.checkNotNull(exif, "JPEG image must have exif.");
            Size rotatedSize = new Size(image.getWidth(), image.getHeight());
            // Example: a request for 90 degrees on a JPEG whose EXIF already says 90 gives 0, so
            // no further rotation is applied. With EXIF 0, the result stays 90.
            int outputRotationDegrees = imageInfo.rotationDegrees - exif.getRotation();
            // When the normalized angle counts as a right angle, width and height swap; for
            // example, 4000x3000 becomes 3000x4000.
            Size size = RotationUtils.isRightAngle(RotationUtils.normalizeDegrees(outputRotationDegrees)) ? new Size(rotatedSize.getHeight(), rotatedSize.getWidth()) : rotatedSize;

            // Maps the unrotated image bounds onto the output bounds, rotated by the remaining
            // degrees.
            Matrix rotationMatrix = RotationUtils.rectToRect(new RectF( 0.0F, 0.0F, rotatedSize.getWidth(), rotatedSize.getHeight()), new RectF( 0.0F, 0.0F, size.getWidth(), size.getHeight()), outputRotationDegrees, false);
            RectF sourceRect = new RectF(imageInfo.cropRect);
            rotationMatrix.mapRect(sourceRect);
            // Rotation can leave left greater than right, so sort restores ordered edges before
            // rounding to whole pixels.
            sourceRect.sort();
            Rect targetRect = new Rect();
            sourceRect.round(targetRect);
            // This branch records the EXIF rotation as the packet's rotation. The
            // requested-minus-EXIF rotation is already built into the size, crop and transform.
            int exifRotation = exif.getRotation();
            // Copying the matrix before postConcat leaves the request's transform unmodified.
            Matrix transform = new Matrix(imageInfo.sensorToBufferTransform);
            transform.postConcat(rotationMatrix);
            CameraResult captureResult = image.getImageInfo() instanceof CaptureResultImageInfo ? ((CaptureResultImageInfo)image.getImageInfo()).captureResult : new CameraResult.Empty();
            image.getFormat();
            packet = new ImagePacket(image, exif, image.getFormat(), size, targetRect, exifRotation, transform, captureResult);
        } else {
            if (hasRotationOptionQuirk) {
                ConfigOption rotationOption = CaptureSettings.ROTATION_OPTION;
            }
            Rect cropRect = imageInfo.cropRect;
            Size imageSize = new Size(image.getWidth(), image.getHeight());
            int rotationDegrees = imageInfo.rotationDegrees;
            Matrix transform = imageInfo.sensorToBufferTransform;
            CameraResult captureResult;
            if (image.getImageInfo() instanceof CaptureResultImageInfo) {
                captureResult = ((CaptureResultImageInfo)image.getImageInfo()).captureResult;
            } else {
                captureResult = new CameraResult.Empty();
            }

            // For a JPEG, exif was either set above or parsing threw, so this check holds whenever
            // it is reached.
            if (ImageFormats.isJpeg(image.getFormat())) {
                Preconditions2.checkNotNull(exif, "JPEG image must have Exif.");
            }

            packet = new ImagePacket(image, exif, image.getFormat(), imageSize, cropRect, rotationDegrees, transform, captureResult);
        }

        return packet;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generics are erased, so this rethrows the original exception object unchanged. Callers
        // write throw in front of the call only to satisfy flow analysis.
        throw (T) thrown;
    }
}
