/*
 * Receives an image load result and, on success, sets the holder's item view background to a
 * rounded-corner drawable built from the loaded bitmap; the start and error callbacks do nothing.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

public final class BitmapBackgroundTarget implements ResultListener {
    public final ResourceHolder owner;

    public BitmapBackgroundTarget(ResourceHolder resourceHolder) {
        this.owner = resourceHolder;
    }

    @Override
    public final void onError(Renderable errorDrawable) {
    }

    @Override
    public final void onStart(Renderable placeholderDrawable) {
    }

    @Override
    public final void onSuccess(Renderable resourceDrawable) {
        // Null check; the cast below assumes the result is a BitmapDrawable and throws
        // ClassCastException for any other drawable.
        resourceDrawable.getClass();
        Bitmap bitmap = ((BitmapDrawable) resourceDrawable).getBitmap();
        ContextViewHolder resourceHolder = this.owner;
        View itemView = resourceHolder.getItemView();
        bitmap.getClass();
        Resources resources = resourceHolder.context.getResources();
        resources.getClass();
        RoundedBitmapOutlineDrawable roundedBitmapOutlineDrawable = new RoundedBitmapOutlineDrawable(resources, bitmap);
        // Both flags are set before updateShaderBounds runs; the shader is then attached to the
        // paint and invalidateSelf requests a redraw.
        roundedBitmapOutlineDrawable.recomputeShader = true;
        roundedBitmapOutlineDrawable.applyBounds = true;
        roundedBitmapOutlineDrawable.updateShaderBounds();
        roundedBitmapOutlineDrawable.paint.setShader(roundedBitmapOutlineDrawable.shader);
        roundedBitmapOutlineDrawable.invalidateSelf();
        // getDimension turns the corner radius resource into pixels.
        roundedBitmapOutlineDrawable.setCornerRadius(resources.getDimension(R.dimen.card_component_corner_radius));
        itemView.setBackground(roundedBitmapOutlineDrawable);
    }
}
