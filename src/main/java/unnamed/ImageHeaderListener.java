/*
 * Decoder header callback that forces sRGB output and applies ImageDecoderHelper.configure. It
 * then passes the owner's held value and the image's decoded width and height to FlutterJNI.b.
 */
package unnamed;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Size;

import io.flutter.embedding.engine.FlutterJNI;

public final class ImageHeaderListener implements ImageDecoder.OnHeaderDecodedListener {
    public final ImageDecodeOwner owner;

    public ImageHeaderListener(ImageDecodeOwner owner) {
        this.owner = owner;
    }

    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo info, ImageDecoder.Source source) {
        decoder.setTargetColorSpace(ColorSpace.get(ColorSpace.Named.SRGB));
        ImageDecoderHelper.configure(decoder);
        LongHolder holder = this.owner.holder;
        // With no holder on the owner, the size is not passed on, but the decoder is still
        // configured.
        if (holder != null) {
            Size size = info.getSize();
            FlutterJNI.b(holder.value, size.getWidth(), size.getHeight());
        }
    }
}
