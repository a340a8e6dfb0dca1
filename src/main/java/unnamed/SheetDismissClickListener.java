/*
 * Click listener that dismisses the bottom sheet it was built with, whichever view is clicked.
 */
package unnamed;

import android.view.View;

public final class SheetDismissClickListener implements View.OnClickListener {
    public final DynamicWidgetBottomSheet dialog;

    public SheetDismissClickListener(DynamicWidgetBottomSheet dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
    }
}
