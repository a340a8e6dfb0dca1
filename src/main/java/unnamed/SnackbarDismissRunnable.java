/*
 * Runnable that holds a bar and calls c() on it when run, so the call can be posted to run later.
 */
package unnamed;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public final class SnackbarDismissRunnable implements Runnable {
    public final BaseTransientBottomBar<?> snackbar;

    public SnackbarDismissRunnable(BaseTransientBottomBar<?> snackbar) {
        this.snackbar = snackbar;
    }

    @Override
    public final void run() {
        this.snackbar.c();
    }
}
