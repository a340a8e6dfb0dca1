/*
 * Adapts an ImageTransformFunction to the Function interface. Its result is cast to Drawable, so
 * any other result fails with ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class DrawableMapper implements Function {

    @Override
    public final Object apply(Object drawableToApplyEffect) {
        return (Drawable) this.mapper.invoke(drawableToApplyEffect);
    }
    public final ImageTransformFunction mapper;

    public DrawableMapper(ImageTransformFunction imageTransformFunction) {
        this.mapper = imageTransformFunction;
    }
}
