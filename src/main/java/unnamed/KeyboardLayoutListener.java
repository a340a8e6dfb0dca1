/*
 * Global layout listener that remembers the root height of the fragment's binding between passes.
 * Whenever the root has grown since the last pass, it asks the prepay presenter's view state to
 * show progress and then the empty state.
 */
package unnamed;

import android.view.ViewTreeObserver;

import moxy.MvpPresenter;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public int lastHeight;
    public final PrepayFragment3 presenter;

    public KeyboardLayoutListener(PrepayFragment3 presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onGlobalLayout() {
        // lastHeight starts at 0, so the first pass with a non-zero height triggers; for example,
        // 800 then 1200 triggers again, while a shrink to 600 only updates lastHeight.
        int previousHeight = this.lastHeight;
        PrepayFragment3.Companion companion = PrepayFragment3.Companion;
        PrepayFragment3 fragment = this.presenter;
        LayoutBinding binding = fragment.binding;
        binding.getClass();
        // The root view grew since the previous layout pass
        if (previousHeight < ((PrepayLayoutBinding) binding).root.getHeight()) {
            MvpPresenter prepayPresenter = fragment.getPrepayPresenter();
            ((PrepayView) prepayPresenter.getViewState()).showProgress();
            ((PrepayView) prepayPresenter.getViewState()).showEmptyState2();
        }
        LayoutBinding currentBinding = fragment.binding;
        currentBinding.getClass();
        // Updated on every pass, whether or not the root grew, so each comparison is against the
        // immediately previous layout.
        this.lastHeight = ((PrepayLayoutBinding) currentBinding).root.getHeight();
    }
}
