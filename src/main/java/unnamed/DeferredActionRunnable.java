/*
 * One runnable type whose integer action code picks one of three deferred tasks to run against the
 * payload.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public final class DeferredActionRunnable implements Runnable {
    public final int action;
    public final Object payload;

    public DeferredActionRunnable(int i, Object obj) {
        this.action = i;
        this.payload = obj;
    }

    @Override
    public final void run() {
        int i = this.action;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((FontPrefetchTask) obj).owner.fontLoader.prefetchDefaultFontManager();
                return;
            case 1:
                View view = (View) obj;
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which requests the soft keyboard for
                // this view.
                view.getContext().getSystemService(InputMethodManager.class).showSoftInput(view, 1);
                return;
            default:
                // Any code other than 0 or 1 treats the payload as an Object[] and hands it to the
                // analytics library.
                io.appmetrica.analytics.impl.w1.a((Object[]) obj);
                return;
        }
    }
}
