/*
 * Holds two image views for a binding; the first is the root returned by getRoot, and the second
 * is only kept as a field.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImagePairHolder implements BindingRoot {
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    public ImagePairHolder(ImageView imageView, ImageView imageView2) {
        this.primaryImage = imageView;
        this.secondaryImage = imageView2;
    }

    @Override
    public final View getRoot() {
        return primaryImage;
    }
}
