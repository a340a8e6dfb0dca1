/*
 * Snackbar action listener that, on every click, first passes the clicked view to the wrapped
 * main-activity listener and then calls the snackbar's b method with 1, in that order.
 */
package unnamed;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public final class SnackbarClickListener implements View.OnClickListener {
    public final Snackbar $snackbar;
    public final MainActivityClickListener this$0;

    public SnackbarClickListener(Snackbar snackbar, MainActivityClickListener mainActivityClickListener) {
        this.$snackbar = snackbar;
        this.this$0 = mainActivityClickListener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.this$0.onClick(view);
        this.$snackbar.b(1);
    }
}
