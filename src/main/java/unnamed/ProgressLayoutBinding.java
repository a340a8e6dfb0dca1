/*
 * Holds the two views of a progress overlay and exposes the frame as the binding root; inflate is
 * the only place that creates these views.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

public final class ProgressLayoutBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ProgressBar progressBar;

    public ProgressLayoutBinding(FrameLayout frameLayout, ProgressBar progressBar) {
        this.rootView = frameLayout;
        this.progressBar = progressBar;
    }

    /** The layout is built in code: a full-size frame with a centred progress bar, hidden at first. */
    public static ProgressLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Both views are built with the inflater's context, so they take on its theme.
        Context context = inflater.getContext();
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar progressBar = new ProgressBar(context);
        // Starts hidden, so callers must make it visible; while hidden it takes no layout space.
        progressBar.setVisibility(View.GONE);
        frameLayout.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // parent is used only when attaching; otherwise the caller must add the returned root
        // itself.
        if (attachToParent) {
            parent.addView(frameLayout);
        }
        return new ProgressLayoutBinding(frameLayout, progressBar);
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
