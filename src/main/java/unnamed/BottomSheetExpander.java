/*
 * When the dialog is shown, expands the bottom sheet that holds the dialog's view by setting the
 * parent's BottomSheetBehavior to state 3 (STATE_EXPANDED).
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import ru.syredex.android.common.ui.dialog.incorrect.IncorrectDataDialog;

public final class BottomSheetExpander implements DialogInterface.OnShowListener {
    public final IncorrectDataDialog dialog;

    public BottomSheetExpander(IncorrectDataDialog incorrectDataDialog) {
        this.dialog = incorrectDataDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        IncorrectDataDialog.Companion companion = IncorrectDataDialog.Companion;
        View view = this.dialog.getView();
        View parent = (View) (view != null ? view.getParent() : null);
        // If the dialog has no view yet, or the view has no parent, the sheet state is left
        // unchanged.
        if (parent != null) {
            // BottomSheetBehavior.from throws IllegalArgumentException when the parent is not a
            // CoordinatorLayout child that carries a BottomSheetBehavior.
            BottomSheetBehavior.from(parent).setState(3);
        }
    }
}
