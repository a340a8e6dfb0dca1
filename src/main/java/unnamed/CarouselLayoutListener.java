/*
 * Asks the carousel layout manager to run a1 whenever the observed view changes size.
 */
package unnamed;

import android.view.View;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutListener implements View.OnLayoutChangeListener {
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutListener(CarouselLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        // Width is right minus left and height is bottom minus top. A move with unchanged size,
        // such as 0..100 becoming 50..150, returns early.
        if (i3 - i == i7 - i5 && i4 - i2 == i8 - i6) {
            return;
        }

        CarouselLayoutManager carouselLayoutManager = this.layoutManager;

        // Posting defers the call until the current layout pass has finished, instead of running
        // it inside the callback.
        view.post(() -> carouselLayoutManager.a1());
    }
}
