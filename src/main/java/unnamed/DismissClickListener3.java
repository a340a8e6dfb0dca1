/*
 * Click listener that dismisses the dialog given at construction, no matter which view was
 * clicked.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener3 implements View.OnClickListener {
    public final ClosableDialog dialog;

    public DismissClickListener3(ClosableDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ClosableDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
