/*
 * Forwards a drawable animation's start and end callbacks to an AnimationListener.
 */
package unnamed;

import android.graphics.drawable.Animatable2;
import android.graphics.drawable.Drawable;

/**
 * Adapts the platform Animatable2 callback so the wrapped listener receives the same drawable for
 * both events.
 */
public final class AnimationCallbackAdapter extends Animatable2.AnimationCallback {
    public final AnimationListener listener;

    public AnimationCallbackAdapter(AnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAnimationEnd(Drawable drawable) {
        this.listener.onEnd(drawable);
    }

    @Override
    public final void onAnimationStart(Drawable drawable) {
        this.listener.onStart(drawable);
    }
}
