/*
 * Converts an ImageData to an NV21-layout buffer: full-size Y, then interleaved VU pairs. Format
 * 35 images are copied from their planes, and images with format -1 are converted from their
 * bitmap with integer RGB-to-YUV formulas. copyPlane copies one plane using its row and pixel
 * strides, and any throwable is rethrown unchecked.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.Image;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class YuvImageConverter {
    public static final void copyPlane(Image.Plane plane, int width, int height, byte[] outputBuffer, int offset, int pixelStride) {
        ByteBuffer buffer = plane.getBuffer();
        ((Buffer) buffer).rewind();
        int rowStart = 0;
        // Ceiling of buffer bytes over row stride, so a last row shorter than the stride still
        // counts: stride 8 and limit 30 give 37 / 8 = 4 rows.
        int planeHeight = (plane.getRowStride() + buffer.limit() - 1) / plane.getRowStride();
        if (planeHeight != 0) {
            // height / planeHeight is the vertical subsampling factor, and width divided by it
            // gives samples per row. Width 8, height 8 and 4 plane rows give a factor of 2 and 4
            // columns.
            int columns = width / (height / planeHeight);
            for (int row = 0; row < planeHeight; row++) {
                int position = rowStart;
                for (int column = 0; column < columns; column++) {
                    // Reads are absolute and step by the plane's pixel stride, while writes step
                    // by the caller's pixelStride: 1 for Y, 2 for interleaved chroma.
                    outputBuffer[offset] = buffer.get(position);
                    offset += pixelStride;
                    position += plane.getPixelStride();
                }
                // Each row starts one full row stride after the previous one, which skips any
                // padding after the last sample.
                rowStart += plane.getRowStride();
            }
        }
    }

    public static ByteBuffer toYuvBuffer(ImageData image) {
        try {
            int format = image.format;
            // -1 selects the bitmap path at the end; every other format goes through the checks
            // below.
            if (format != -1) {
                if (format == 17) {
                    Checks.checkNotNull(null);
                    throw null;
                }
                if (format != 35) {
                    if (format != 842094169) {
                        // Any format other than -1, 17, 35 or 842094169 fails here with code 13.
                        throw new ProcessingException("Unsupported image format", 13);
                    }
                    Checks.checkNotNull(null);
                    throw null;
                }
                Image.Plane[] planes = image.getPlanes();
                Checks.checkNotNull(planes);
                int width = image.width;
                int height = image.height;
                int numBytes = width * height;
                int quarter = numBytes / 4;
                // Full-size Y plus two quarter-size chroma planes: 640x480 gives 307,200 + 76,800
                // + 76,800 = 460,800 bytes.
                byte[] nv21Bytes = new byte[quarter + quarter + numBytes];
                ByteBuffer buffers1 = planes[1].getBuffer();
                ByteBuffer buffers2 = planes[2].getBuffer();
                // V's start is moved forward and U's end back by one byte so the two views can be
                // compared; both are restored right after the test.
                int position = buffers2.position();
                int limit = buffers1.limit();
                ((Buffer) buffers2).position(position + 1);
                ((Buffer) buffers1).limit(limit - 1);
                // Interleaved chroma size is half the pixel count, so 153,600 for 640x480.
                int uvSize = (numBytes + numBytes) / 4;
                // A V plane that, shifted by one byte, equals the U plane shares one interleaved VU buffer with it.
                boolean isSameV = buffers2.remaining() == uvSize - 2 && buffers2.compareTo(buffers1) == 0;
                ((Buffer) buffers2).position(position);
                ((Buffer) buffers1).limit(limit);
                // In the shared case, copy V's first byte, then uvSize - 1 bytes from the U
                // buffer, which already holds the rest of the VU sequence.
                if (isSameV) {
                    planes[0].getBuffer().get(nv21Bytes, 0, numBytes);
                    ByteBuffer buffer2 = planes[1].getBuffer();
                    planes[2].getBuffer().get(nv21Bytes, numBytes, 1);
                    buffer2.get(nv21Bytes, numBytes + 1, uvSize - 1);
                } else {
                    // Otherwise each plane is copied with its own strides: Y densely, V at even
                    // offsets and U at odd offsets after the Y block.
                    copyPlane(planes[0], width, height, nv21Bytes, 0, 1);
                    copyPlane(planes[1], width, height, nv21Bytes, numBytes + 1, 2);
                    copyPlane(planes[2], width, height, nv21Bytes, numBytes, 2);
                }
                return ByteBuffer.wrap(nv21Bytes);
            }
            Bitmap nativeBitmap = image.bitmap;
            Checks.checkNotNull(nativeBitmap);
            // Pixels cannot be read from a hardware bitmap, so it is first copied to ARGB_8888.
            Bitmap bitmap = nativeBitmap.getConfig() == Bitmap.Config.HARDWARE ? nativeBitmap.copy(Bitmap.Config.ARGB_8888, nativeBitmap.isMutable()) : nativeBitmap;
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Y values fill the first numPixels bytes; from there numPixels serves as the write index of the VU pairs.
            int numPixels = width * height;
            int[] pixels = new int[numPixels];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            int chromaHeight = (int) Math.ceil(height / 2.0);
            // The chroma area uses rounded-up half dimensions so odd sizes fit: 5x3 gives 2 * 2 *
            // 3 + 15 = 27 bytes.
            ByteBuffer buffer = ByteBuffer.allocateDirect((chromaHeight + chromaHeight) * (int) Math.ceil(width / 2.0) + numPixels);
            int yIndex = 0;
            int pixelIndex = 0;
            for (int row = 0; row < height; row++) {
                int column = 0;
                while (column < width) {
                    int pixel = pixels[pixelIndex];
                    int blue = pixel & 0xff;
                    int nextYIndex = yIndex + 1;
                    int red = pixel >> 16 & 0xff;
                    int green = pixel >> 8 & 0xff;
                    // Luma is a weighted sum with rounding, shifted by 8 and offset by 16: white
                    // gives (25 + 129 + 66) * 255 + 128 = 56,228, then >> 8 gives 219, and + 16
                    // gives 235.
                    buffer.put(yIndex, (byte) Math.min(255, (blue * 25 + (green * 129 + red * 66) + 128 >> 8) + 16));
                    // Even rows start at an even pixelIndex, so this picks even columns on even
                    // rows, one pair per 2x2 block.
                    if (row % 2 == 0 && pixelIndex % 2 == 0) {
                        int uIndex = numPixels + 1;
                        // V goes first at the current pair index, and U goes right after it. For
                        // white both come out as 128 >> 8 = 0, plus 128.
                        buffer.put(numPixels, (byte) Math.min(255, (red * 112 - green * 94 - blue * 18 + 128 >> 8) + 128));
                        numPixels += 2;
                        buffer.put(uIndex, (byte) Math.min(255, (red * -38 - green * 74 + blue * 112 + 128 >> 8) + 128));
                    }
                    pixelIndex++;
                    column++;
                    yIndex = nextYIndex;
                }
            }
            // Every write used an absolute put, so the buffer's position is still 0 for the
            // caller.
            return buffer;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
