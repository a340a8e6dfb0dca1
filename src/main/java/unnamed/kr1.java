/*
 * Frame that extends RevealFrameBase and implements RevealWidget. prepareReveal and releaseReveal
 * are final here, while subclasses can override the accessors for the overlay drawable, scrim
 * colour and reveal info.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public class kr1 extends RevealFrameBase implements RevealWidget {
    @Override
    public final void prepareReveal() {
        throw null;
    }

    @Override
    public final void releaseReveal() {
        throw null;
    }

    public Drawable getCircularRevealOverlayDrawable() {
        throw null;
    }

    @Override
    public int getCircularRevealScrimColor() {
        throw null;
    }

    @Override
    public RevealWidget.State getRevealInfo() {
        throw null;
    }

    @Override
    public void setCircularRevealOverlayDrawable(Drawable drawable) {
        throw null;
    }

    @Override
    public void setCircularRevealScrimColor(int i) {
        throw null;
    }

    @Override
    public void setRevealInfo(RevealWidget.State state) {
        throw null;
    }
}
