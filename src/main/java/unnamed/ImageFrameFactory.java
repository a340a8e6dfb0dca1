/*
 * Builds a FrameResult from image metadata, a timestamp, a rotation code, two plane buffers and
 * image data. A state holder gets the timestamp, rotation and flags. A SnilsVerifier is then
 * filled with an analyzer over that holder, barcode options, the two built planes and a format
 * holder carrying the format family and byte size. Finally a FrameBuilder wraps it with a thick or
 * thin model type.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;
import android.graphics.ImageFormat;

public final class ImageFrameFactory implements FrameFactory {
    public final ImageData imageData;
    public final ImageMetadata metadata;
    public final PlaneBuffer uPlane;
    public final RotationCode transform;
    public final long timestamp;
    public final PlaneBuffer yPlane;

    public ImageFrameFactory(ImageMetadata imageMetadata, long timestamp, RotationCode rotationCode, PlaneBuffer firstPlane, PlaneBuffer secondPlane, ImageData imageData) {
        this.metadata = imageMetadata;
        this.timestamp = timestamp;
        this.transform = rotationCode;
        this.yPlane = firstPlane;
        this.uPlane = secondPlane;
        this.imageData = imageData;
    }

    @Override
    public final FrameResult createFrame() {
        ImageFormat family;
        ImageMetadata imageMetadata = this.metadata;
        long frameTimestamp = this.timestamp;
        RotationCode rotationCode = this.transform;
        PlaneBuffer firstPlane = this.yPlane;
        PlaneBuffer secondPlane = this.uPlane;
        ImageData imageData = this.imageData;
        SnilsVerifier snilsVerifier = new SnilsVerifier();
        StateHolder4 stateHolder = new StateHolder4();
        // Masking off the sign bit keeps the stored count non-negative; for example, -1 becomes
        // Long.MAX_VALUE.
        stateHolder.count = frameTimestamp & Long.MAX_VALUE;
        stateHolder.payload = rotationCode;
        stateHolder.enabled = ImageMetadata.DEFAULT_ENABLED;
        stateHolder.expanded = stateHolder.visible = Boolean.TRUE;
        snilsVerifier.api = new ConfigSnilsAnalyzer(stateHolder);
        snilsVerifier.snilsRequest = BarcodeScannerUtils.toBarcodeOptions(imageMetadata.options);
        snilsVerifier.captcha = firstPlane.build();
        snilsVerifier.scope = secondPlane.build();
        int format = imageData.format;
        int currentFormat = imageData.format;
        int allocationByteCount;
        // A format of -1 marks bitmap-backed data: the size is the bitmap's allocation byte count,
        // and the bitmap must be non-null.
        if (currentFormat == -1) {
            Bitmap bitmap = imageData.bitmap;
            Preconditions7.checkNotNull(bitmap);
            allocationByteCount = bitmap.getAllocationByteCount();
        } else {
            if (currentFormat == 17 || currentFormat == 842094169) {
                Preconditions7.checkNotNull(null);
                throw null;
            }
            // Formats without a branch of their own get a size of 0.
            if (currentFormat != 35) {
                allocationByteCount = 0;
            } else {
                Image.Plane[] planes = imageData.getPlanes();
                Preconditions7.checkNotNull(planes);
                // For format 35, the size is the first plane's buffer limit times 3/2. For
                // example, a limit of 307200 gives 460800.
                allocationByteCount = planes[0].getBuffer().limit() * 3 / 2;
            }
        }
        FrameFormatBuilder frameFormatBuilder = new FrameFormatBuilder();
        // Mapping from the same format code used for the size: -1 gives BITMAP, 35 gives
        // YUV_420_888, 842094169 gives YV12, 16 gives NV16, 17 gives NV21, and any other code
        // gives UNKNOWN_FORMAT.
        if (format == -1) {
            family = ImageFormat.BITMAP;
        } else if (format == 35) {
            family = ImageFormat.YUV_420_888;
        } else if (format == 842094169) {
            family = ImageFormat.YV12;
        } else if (format != 16) {
            family = format != 17 ? ImageFormat.UNKNOWN_FORMAT : ImageFormat.NV21;
        } else {
            family = ImageFormat.NV16;
        }
        frameFormatBuilder.format = family;
        // Masking keeps the stored size within 0..Integer.MAX_VALUE.
        frameFormatBuilder.size = allocationByteCount & Integer.MAX_VALUE;
        snilsVerifier.results = new ImageFormatHolder(frameFormatBuilder);
        FrameBuilder frameBuilder = new FrameBuilder();
        // The model type comes only from the metadata's thickModel flag.
        frameBuilder.modelType = imageMetadata.thickModel ? DocumentType2.TYPE_THICK : DocumentType2.TYPE_THIN;
        frameBuilder.descriptor = new FrameDescriptor(snilsVerifier);
        return new FrameResult(frameBuilder, 0);
    }
}
