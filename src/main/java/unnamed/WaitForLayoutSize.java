/*
 * Supplies a view's usable size for images. getMeasuredSize derives width and height from the
 * layout params or the laid-out size, minus padding. awaitMeasuredSize returns that size at once,
 * or else suspends after registering a pre-draw listener on the view's tree observer. A
 * cancellation handler is also registered that receives the same observer and listener.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

public interface WaitForLayoutSize<T extends View> extends SizeProvider {

    /**
     * Picks a size for one axis. -2 is ViewGroup.LayoutParams.WRAP_CONTENT and gives Undefined.
     * Otherwise the layout value minus padding is used if positive (300 - 20 = 280). Failing that,
     * the current size minus padding is used (MATCH_PARENT -1, size 500, padding 20 gives 480). If
     * neither is positive, as with size 0 before layout, the result is null.
     */
    static PixelSize resolveConstraint(int showingState, int suggestedMinimum, int expectedSize) {
        int i = showingState - expectedSize;
        PixelSize layoutDimension;
        if (showingState == -2) {
            layoutDimension = PixelSize.Undefined.INSTANCE;
        } else {
            if (i > 0) {
                Preconditions2.requirePositive(i);
                layoutDimension = new PixelSize.Pixels(i);
            } else {
                int i2 = suggestedMinimum - expectedSize;
                if (i2 > 0) {
                    Preconditions2.requirePositive(i2);
                    layoutDimension = new PixelSize.Pixels(i2);
                } else {
                    layoutDimension = null;
                }
            }
        }
        return layoutDimension;
    }

    @Override
    public default Object awaitMeasuredSize(Continuation<? super ImageSize> continuation) {
        // A size that is already known avoids suspending and registering any listener.
        ImageSize size = getMeasuredSize();
        if (size != null) {
            return size;
        }
        CancellableWaiter cancellableContinuation = new CancellableWaiter<>(1, CoroutineIntrinsicsKt.interceptedContinuation(continuation));
        cancellableContinuation.initCancellability();
        ViewTreeObserver viewTreeObserver = getView().getViewTreeObserver();
        PreDrawSizeListener preDrawListener = new PreDrawSizeListener(this, viewTreeObserver, cancellableContinuation);
        viewTreeObserver.addOnPreDrawListener(preDrawListener);
        // The cancellation handler is given the same observer and listener that were registered
        // just above.
        cancellableContinuation.invokeOnCancellation(new ViewTreeListenerRemover(this, viewTreeObserver, preDrawListener));
        return cancellableContinuation.getResult();
    }

    public default ImageSize getMeasuredSize() {
        int i;
        ImageSize measuredSize;
        ViewGroup.LayoutParams layoutParams = getView().getLayoutParams();
        // Missing layout params count as -1, which is neither WRAP_CONTENT nor positive, so the
        // view's laid-out width decides.
        int i2 = (layoutParams != null ? layoutParams.width : -1);
        int width = getView().getWidth();
        int i3 = 0;
        // Padding is subtracted only when usesPadding returns true; otherwise it is 0.
        if (usesPadding()) {
            i = getView().getPaddingRight() + getView().getPaddingLeft();
        } else {
            i = 0;
        }
        PixelSize resolveConstraint = resolveConstraint(i2, width, i);
        // Height is resolved only after width resolves, and a null for either axis makes the whole
        // result null.
        if (resolveConstraint != null) {
            ViewGroup.LayoutParams layoutParams2 = getView().getLayoutParams();
            int i4 = (layoutParams2 != null ? layoutParams2.height : -1);
            int height = getView().getHeight();
            if (usesPadding()) {
                i3 = getView().getPaddingBottom() + getView().getPaddingTop();
            }
            PixelSize resolveConstraint2 = resolveConstraint(i4, height, i3);
            if (resolveConstraint2 != null) {
                measuredSize = new ImageSize(resolveConstraint, resolveConstraint2);
                return measuredSize;
            }
        }
        measuredSize = null;
        return measuredSize;
    }

    public T getView();

    public default void removeDrawListener(ViewTreeObserver viewTreeObserver, ViewTreeObserver.OnPreDrawListener onPreDrawListener) {
        // Calling a dead observer throws IllegalStateException, so removal falls back to the
        // view's current observer.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.removeOnPreDrawListener(onPreDrawListener);
        } else {
            getView().getViewTreeObserver().removeOnPreDrawListener(onPreDrawListener);
        }
    }

    /**
     * Override this to return false to measure without subtracting padding.
     */
    public default boolean usesPadding() {
        return true;
    }
}
