/*
 * Picks a scroll feedback strategy once, at construction. From VANILLA_ICE_CREAM on, calls are
 * forwarded to a platform ScrollFeedbackProvider created for the scroll view; on older versions, a
 * no-op implementation ignores them. Callers go through the feedback field and need no version
 * check of their own.
 */
package unnamed;

import android.os.Build;
import android.view.ScrollFeedbackProvider;

import androidx.core.widget.NestedScrollView;

public final class ScrollFeedbackHolder {

    public final ScrollFeedback feedback;

    public ScrollFeedbackHolder(NestedScrollView view) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            feedback = new FrameworkScrollFeedback(view);
            return;
        }
        feedback = new NoOpScrollFeedback();
    }

    public interface ScrollFeedback {

        /**
         * deltaInPixels is the amount scrolled, reported for the given input device, source and
         * axis.
         */
        void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);

        /**
         * isStart tells whether the limit reached is at the start or the end of the axis.
         */
        void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
    }

    public static final class FrameworkScrollFeedback implements ScrollFeedback {
        public final ScrollFeedbackProvider provider;

        public FrameworkScrollFeedback(NestedScrollView view) {
            this.provider = ScrollFeedbackProvider.createProvider(view);
        }

        @Override
        public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
            provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
        }

        @Override
        public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
            provider.onScrollLimit(inputDeviceId, source, axis, isStart);
        }
    }

    /**
     * Used below VANILLA_ICE_CREAM, where ScrollFeedbackProvider is not available.
     */
    public static final class NoOpScrollFeedback implements ScrollFeedback {
        @Override
        public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        }

        @Override
        public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        }
    }
}
