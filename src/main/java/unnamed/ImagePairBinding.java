/*
 * Binding that keeps two image views. root is what getRoot returns as the layout's top view, and
 * badge is stored next to it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

/**
 * Разметка с двумя {@link ImageView}
 */
public final class ImagePairBinding implements RootHolder {
    public final ImageView badge;

    /**
     * Корневой элемент
     */
    public final ImageView root;


    public ImagePairBinding(ImageView root, ImageView badge) {
        this.root = root;
        this.badge = badge;
    }


    @Override
    public final View getRoot() {
        return root;
    }
}
