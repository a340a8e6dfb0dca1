/*
 * Holds two image views; the first is also the view returned as the binding's root.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

public final class ImagePairBinding2 implements RootHolder {
    public final ImageView primaryImage;
    public final ImageView secondaryImage;

    public ImagePairBinding2(ImageView view, ImageView view2) {
        this.primaryImage = view;
        this.secondaryImage = view2;
    }

    @Override
    public final View getRoot() {
        return primaryImage;
    }
}
