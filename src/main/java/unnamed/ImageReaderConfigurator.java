/*
 * Limits an ImageReader builder to seven images held at once.
 */
package unnamed;

import android.media.ImageReader;

public final class ImageReaderConfigurator {
    public static void configure(ImageReader.Builder builder) {
        builder.setMaxImages(7);
    }
}
