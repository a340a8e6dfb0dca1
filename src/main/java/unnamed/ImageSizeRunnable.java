/*
 * Loads an image sized to a view's measured height once that height is known. A height of zero
 * leaves the image unloaded. Otherwise FineViewBinder.loadImage runs with width 0.
 */
package unnamed;

import android.view.View;

public final class ImageSizeRunnable implements Runnable {
    public final View view;
    public final ViewBinding2 binding;
    public final String url;

    public ImageSizeRunnable(View view, ViewBinding2 binding, String url) {
        this.view = view;
        this.binding = binding;
        this.url = url;
    }

    @Override
    public final void run() {
        int measuredHeight = this.view.getMeasuredHeight();
        // A zero measurement is mapped to null, so loading is skipped; for example a measured
        // height of 240 loads at height 240.
        Number height = measuredHeight == 0 ? null : measuredHeight;
        if (height != null) {
            int heightValue = height.intValue();
            FineViewBinder.loadImage(this.binding.image, this.url, 0, heightValue);
        }

    }
}
