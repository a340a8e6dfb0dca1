/*
 * Layout listener for a PreviewView. On a size change, it calls the view's a(), runs the
 * main-thread check, and then reads the viewport.
 */
package unnamed;

import android.view.View;

import androidx.camera.view.PreviewView;

public final class PreviewLayoutListener implements View.OnLayoutChangeListener {
    public final PreviewView previewView;

    public PreviewLayoutListener(PreviewView previewView) {
        this.previewView = previewView;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        PreviewView.c previewDefault = PreviewView.m;
        PreviewView previewView = this.previewView;
        // only react when the size actually changed
        if (right - left == oldRight - oldLeft && bottom - top == oldBottom - oldTop) {
            return;
        }
        previewView.a();
        ThreadChecks.checkMainThread();
        previewView.getViewPort();
    }
}
