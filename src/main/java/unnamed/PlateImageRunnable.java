/*
 * Runnable that binds the plate's big policy image into the holder's ImageView, sized by the
 * view's measured width at run time; the width reads 0 if the view has not been measured yet.
 */
package unnamed;

import android.widget.ImageView;

import ru.syredex.android.feed.widget.osago.OsagoPolicyItemWidget;

public final class PlateImageRunnable implements Runnable {
    public final PlateHolder holder;
    public final OsagoPolicyItemWidget.PlateContent plate;

    public PlateImageRunnable(PlateHolder holder, OsagoPolicyItemWidget.PlateContent plate) {
        this.holder = holder;
        this.plate = plate;
    }

    @Override
    public final void run() {
        ImageView imageView = this.holder.imageView;
        FineViewBinder.bindPlate(imageView, this.plate.bigPolicyImage, imageView.getMeasuredWidth(), 0);
    }
}
