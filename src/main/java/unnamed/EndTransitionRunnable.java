/*
 * Runnable that ends a pending view transition for the given view on its container, then hands the
 * animation info to c_3.a_4.c.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class EndTransitionRunnable implements Runnable {
    public final ViewGroup container;
    public final androidx.fragment.app.c.a animationInfo;
    public final View view;

    public EndTransitionRunnable(ViewGroup viewGroup, View view, androidx.fragment.app.c.a info) {
        this.container = viewGroup;
        this.view = view;
        this.animationInfo = info;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.container.getClass();
        // endViewTransition lets the container finish removing the view before the info is passed
        // on.
        this.container.endViewTransition(this.view);
        this.animationInfo.c_3.a_4.c(this.animationInfo);
    }
}
