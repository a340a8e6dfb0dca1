/*
 * Click listener that dismisses the bottom sheet dialog it was built with, whichever view is
 * clicked.
 */
package unnamed;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final AppBottomSheetDialog dialog;

    public DialogDismissClickListener(AppBottomSheetDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        this.dialog.dismiss();
    }
}
