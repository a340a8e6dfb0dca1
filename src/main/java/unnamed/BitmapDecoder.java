/*
 * Decodes a Bitmap from a ByteBuffer according to the given BitmapOptions.
 */
package unnamed;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public interface BitmapDecoder {
   Bitmap decodeBitmap(ByteBuffer buffer, BitmapOptions options);
}
