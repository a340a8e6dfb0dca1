/*
 * Dismisses the held dialog whenever the view it is attached to is clicked.
 */
package unnamed;

import android.view.View;

public final class DismissClickListener2 implements View.OnClickListener {
    public final DismissibleDialog dialog;

    public DismissClickListener2(DismissibleDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        DismissibleDialog dialog = this.dialog;
        dialog.dismiss();
    }
}
