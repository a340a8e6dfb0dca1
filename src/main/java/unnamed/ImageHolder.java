/*
 * Holds a reference to one android.media.Image.
 */
package unnamed;

import android.media.Image;

public final class ImageHolder {

    public final Image image;

    public ImageHolder(Image image) {
        this.image = image;
    }
}
