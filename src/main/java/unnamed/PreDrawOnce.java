/*
 * Pre-draw listener that acts only on the first frame of a view. The first onPreDraw takes the
 * view atomically and removes the listener. It posts postAction to the main looper's queue and
 * frontAction to the head of that queue, so frontAction runs first. Later calls find null and just
 * let drawing continue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.concurrent.atomic.AtomicReference;

public final class PreDrawOnce implements ViewTreeObserver.OnPreDrawListener {
    public final AtomicReference<View> viewRef;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final AppStartTracePreDrawTask frontAction;
    public final PostDrawAction postAction;

    public PreDrawOnce(View view, PostDrawAction postAction, AppStartTracePreDrawTask frontAction) {
        this.viewRef = new AtomicReference<>(view);
        this.postAction = postAction;
        this.frontAction = frontAction;
    }

    @Override
    public final boolean onPreDraw() {
        // getAndSet keeps the hand-off one-shot even if onPreDraw is called again before the
        // removal takes effect.
        View view = viewRef.getAndSet(null);
        if (view == null) {
            return true;
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
            mainHandler.post(postAction);
            mainHandler.postAtFrontOfQueue(frontAction);
            return true;
        }
    }
}
