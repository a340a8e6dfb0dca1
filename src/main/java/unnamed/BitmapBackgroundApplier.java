/*
 * Sets the background of a view holder's view from a bitmap result. If the view is already
 * measured, the bitmap is scaled to its current size and applied at once. Otherwise a
 * BackgroundLayoutListener applies it after layout. Reset and clear callbacks do nothing, and
 * exceptions thrown while applying are swallowed.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.text.NumberFormat;

public final class BitmapBackgroundApplier implements ResultListener {
    public final ContextOfferViewHolder viewHolder;

    public BitmapBackgroundApplier(ContextOfferViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    @Override
    public void applyBitmap(Renderable result) {
        // Any other Renderable type gives null, so the method returns without touching the view.
        final Bitmap bitmap = result instanceof BitmapResult ? ((BitmapResult) result).bitmap : null;

        if (bitmap != null) {
            ContextOfferViewHolder holder = this.viewHolder;
            try {
                View view = holder.getView();
                // Width and height are read only when layout is complete and no new layout is
                // pending, so the scale target matches the final size.
                if (view.isLaidOut() && !view.isLayoutRequested()) {
                    Bitmap scaled = BitmapScaler.scaleToSize(bitmap, view.getWidth(), view.getHeight());
                    Resources resources = holder.resources;
                    view.setBackground(new BitmapDrawable(resources, scaled));
                    return;
                }
                // Not measured yet: apply the background once the view has been laid out.
                view.addOnLayoutChangeListener(new BackgroundLayoutListener(bitmap, holder));
            } catch (Exception e) {
                // Failures while applying the background are ignored.
                NumberFormat format = NumberFormats.defaultFormat;
            }
        }
    }

    @Override
    public void onReset(Renderable result) {}

    @Override
    public void onCleared(Renderable result) {}
}
